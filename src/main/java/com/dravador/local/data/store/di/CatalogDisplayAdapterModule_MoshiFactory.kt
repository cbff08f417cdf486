/*
 * Factory form of CatalogDisplayAdapterModule.moshi. It keeps Providers for the display and common
 * adapter sets and resolves both on get. It then passes them to the module, which decides the
 * order in which adapters are registered.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.squareup.moshi.Moshi

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class CatalogDisplayAdapterModule_MoshiFactory(
  private val catalogDisplayJsonAdapters: Provider<Set<JsonAdapterMarker>>,
  private val commonAdapters: Provider<Set<JsonAdapterMarker>>
) : Factory<Moshi> {
  /**
   * The display set is passed first and the common set second, matching the module's parameter
   * order. Swapping the Providers in create would change which set takes precedence.
   */
  override fun get(): Moshi = moshi(catalogDisplayJsonAdapters.get(), commonAdapters.get())

  companion object {
    @JvmStatic
    fun create(
      catalogDisplayJsonAdapters: Provider<Set<JsonAdapterMarker>>,
      commonAdapters: Provider<Set<JsonAdapterMarker>>
    ): CatalogDisplayAdapterModule_MoshiFactory =
        CatalogDisplayAdapterModule_MoshiFactory(catalogDisplayJsonAdapters, commonAdapters)

    @JvmStatic
    fun moshi(catalogDisplayJsonAdapters: Set<JsonAdapterMarker>, commonAdapters:
        Set<JsonAdapterMarker>): Moshi =
        Preconditions.checkNotNull(CatalogDisplayAdapterModule.moshi(catalogDisplayJsonAdapters, commonAdapters),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
