/*
 * Supplies the AssetMetaData for the catalog display file; it needs no inputs, so it is a single
 * object whose create returns itself. Each get goes through catalogDisplayAssetData, which calls
 * LocalDataStoreModule.catalogDisplayAssetData and throws if that returns null.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.models.AssetMetaData
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object LocalDataStoreModule_CatalogDisplayAssetDataFactory : Factory<AssetMetaData> {
  override fun get(): AssetMetaData = catalogDisplayAssetData()

  @JvmStatic
  fun create(): LocalDataStoreModule_CatalogDisplayAssetDataFactory = this

  @JvmStatic
  fun catalogDisplayAssetData(): AssetMetaData =
      Preconditions.checkNotNull(LocalDataStoreModule.catalogDisplayAssetData(), "Cannot return null from a non-@Nullable @Provides method")
}
