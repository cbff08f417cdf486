/*
 * Dagger factory for LocalDataStoreModule.catalogDisplayAssetData: get() calls the @Provides
 * method with the current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import com.dravador.local.data.store.models.AssetMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDataStoreModule_Companion_CatalogDisplayAssetDataFactory implements Factory<AssetMetaData> {
  @Override
  public AssetMetaData get() {
    return catalogDisplayAssetData();
  }

  public static LocalDataStoreModule_Companion_CatalogDisplayAssetDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssetMetaData catalogDisplayAssetData() {
    return Preconditions.checkNotNullFromProvides(LocalDataStoreModule.INSTANCE.catalogDisplayAssetData());
  }

  private static final class InstanceHolder {
    private static final LocalDataStoreModule_Companion_CatalogDisplayAssetDataFactory INSTANCE = new LocalDataStoreModule_Companion_CatalogDisplayAssetDataFactory();
  }
}
