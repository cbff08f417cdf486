/*
 * Produces a Moshi by reading the common and feature adapter sets from their providers on each
 * get() and passing them to FeatureAdapterModule.moshi.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class FeatureAdapterModule_MoshiFactory(
  private val commonAdapters: Provider<Set<@JvmSuppressWildcards JsonAdapterMarker>>,
  private val adapters: Provider<Set<@JvmSuppressWildcards JsonAdapterMarker>>,
) : Factory<Moshi> {
  /**
   * Argument order matters here because FeatureAdapterModule.moshi registers its first set before
   * its second and both sets share one type, so a swap would silently change which adapter wins
   * for a shared type.
   */
  override fun get(): Moshi = moshi(commonAdapters.get(), adapters.get())

  public companion object {
    @JvmStatic
    public fun create(
        commonAdapters: Provider<Set<@JvmSuppressWildcards JsonAdapterMarker>>,
        adapters: Provider<Set<@JvmSuppressWildcards JsonAdapterMarker>>): FeatureAdapterModule_MoshiFactory =
        FeatureAdapterModule_MoshiFactory(commonAdapters, adapters)

    @JvmStatic
    public fun moshi(commonAdapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        adapters: Set<@JvmSuppressWildcards JsonAdapterMarker>): Moshi =
        Preconditions.checkNotNull(FeatureAdapterModule.moshi(commonAdapters, adapters), "Cannot return null from a non-@Nullable @Provides method")
  }
}
