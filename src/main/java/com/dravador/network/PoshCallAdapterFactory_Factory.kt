/*
 * Dagger factory for PoshCallAdapterFactory: resolves Moshi on every get().
 */
package com.dravador.network

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds the Moshi provider; each PoshCallAdapterFactory gets whatever Moshi that provider supplies
 * when it is built.
 */
public class PoshCallAdapterFactory_Factory(
  private val moshi: Provider<Moshi>,
) : Factory<PoshCallAdapterFactory> {
  override fun `get`(): PoshCallAdapterFactory = newInstance(moshi.get())

  public companion object {
    // create only wraps the provider, and nothing is resolved until get() runs.
    @JvmStatic
    public fun create(moshi: Provider<Moshi>): PoshCallAdapterFactory_Factory = PoshCallAdapterFactory_Factory(moshi)

    // Builds one straight from a Moshi the caller already holds.
    @JvmStatic
    public fun newInstance(moshi: Moshi): PoshCallAdapterFactory = PoshCallAdapterFactory(moshi)
  }
}
