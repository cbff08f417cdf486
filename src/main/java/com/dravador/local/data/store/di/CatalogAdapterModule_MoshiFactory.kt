/*
 * Wraps CatalogAdapterModule.moshi as a factory. On get, it pulls the adapter set from its
 * Provider, hands it to the module method and checks that the result is not null.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.squareup.moshi.Moshi

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class CatalogAdapterModule_MoshiFactory(
  private val catalogJsonAdapters: Provider<Set<JsonAdapterMarker>>
) : Factory<Moshi> {
  /**
   * Each call builds a fresh Moshi from the adapter set resolved at that moment.
   */
  override fun get(): Moshi = moshi(catalogJsonAdapters.get())

  companion object {
    @JvmStatic
    fun create(catalogJsonAdapters: Provider<Set<JsonAdapterMarker>>):
        CatalogAdapterModule_MoshiFactory = CatalogAdapterModule_MoshiFactory(catalogJsonAdapters)

    @JvmStatic
    fun moshi(catalogJsonAdapters: Set<JsonAdapterMarker>): Moshi =
        Preconditions.checkNotNull(CatalogAdapterModule.moshi(catalogJsonAdapters),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
