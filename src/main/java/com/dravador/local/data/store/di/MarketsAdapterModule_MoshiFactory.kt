/*
 * Produces the Moshi instance by resolving both adapter-set providers and forwarding them, in
 * order, to MarketsAdapterModule.moshi. The argument order matters because the module adds
 * commonAdapters before adapters.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.squareup.moshi.Moshi

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

public class MarketsAdapterModule_MoshiFactory(
  private val commonAdapters: Provider<Set<JsonAdapterMarker>>,
  private val adapters: Provider<Set<JsonAdapterMarker>>,
) : Factory<Moshi> {
  public override fun `get`(): Moshi = moshi(commonAdapters.`get`(), adapters.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      commonAdapters: Provider<Set<JsonAdapterMarker>>,
      adapters: Provider<Set<JsonAdapterMarker>>,
    ): MarketsAdapterModule_MoshiFactory = MarketsAdapterModule_MoshiFactory(commonAdapters,
        adapters)

    // Calling this directly builds a new Moshi each time; only the component's scope keeps a
    // single shared instance.
    @JvmStatic
    public fun moshi(commonAdapters: Set<JsonAdapterMarker>, adapters: Set<JsonAdapterMarker>):
        Moshi = Preconditions.checkNotNull(MarketsAdapterModule.moshi(commonAdapters, adapters),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
