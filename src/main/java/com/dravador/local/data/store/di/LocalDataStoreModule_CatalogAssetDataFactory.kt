/*
 * Supplies the AssetMetaData for the catalog categories file; it needs no inputs, so one object
 * serves as the factory and create simply returns it. Every get calls
 * LocalDataStoreModule.catalogAssetData, which builds a new AssetMetaData that is checked to be
 * non-null.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.models.AssetMetaData
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object LocalDataStoreModule_CatalogAssetDataFactory : Factory<AssetMetaData> {
  override fun get(): AssetMetaData = catalogAssetData()

  @JvmStatic
  fun create(): LocalDataStoreModule_CatalogAssetDataFactory = this

  @JvmStatic
  fun catalogAssetData(): AssetMetaData = Preconditions.checkNotNull(LocalDataStoreModule.catalogAssetData(), "Cannot return null from a non-@Nullable @Provides method")
}
