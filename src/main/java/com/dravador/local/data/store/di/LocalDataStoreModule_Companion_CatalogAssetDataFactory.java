/*
 * Dagger factory for LocalDataStoreModule.catalogAssetData: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import com.dravador.local.data.store.models.AssetMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDataStoreModule_Companion_CatalogAssetDataFactory implements Factory<AssetMetaData> {
  @Override
  public AssetMetaData get() {
    return catalogAssetData();
  }

  public static LocalDataStoreModule_Companion_CatalogAssetDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssetMetaData catalogAssetData() {
    return Preconditions.checkNotNullFromProvides(LocalDataStoreModule.INSTANCE.catalogAssetData());
  }

  private static final class InstanceHolder {
    private static final LocalDataStoreModule_Companion_CatalogAssetDataFactory INSTANCE = new LocalDataStoreModule_Companion_CatalogAssetDataFactory();
  }
}
