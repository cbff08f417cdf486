/*
 * Builds the Moshi converter factory for Dagger from the provided Moshi through
 * NetworkModule.moshiConverterFactory.
 */
package com.dravador.network.di.modules

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Converter

/**
 * Stores only the Moshi provider, so creating this factory resolves nothing until get runs.
 */
public class NetworkModule_MoshiConverterFactoryFactory(
  private val moshi: Provider<Moshi>,
) : Factory<Converter.Factory> {
  /**
   * Calls moshi.get() on every call and hands that Moshi to NetworkModule.moshiConverterFactory;
   * nothing is kept between calls.
   */
  override fun get(): Converter.Factory = moshiConverterFactory(moshi.get())

  public companion object {
    @JvmStatic
    public fun create(moshi: Provider<Moshi>): NetworkModule_MoshiConverterFactoryFactory =
        NetworkModule_MoshiConverterFactoryFactory(moshi)

    // Callable directly with a Moshi already in hand. A null from the module becomes a
    // NullPointerException carrying this message.
    @JvmStatic
    public fun moshiConverterFactory(moshi: Moshi): Converter.Factory =
        Preconditions.checkNotNull(NetworkModule.moshiConverterFactory(moshi),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
