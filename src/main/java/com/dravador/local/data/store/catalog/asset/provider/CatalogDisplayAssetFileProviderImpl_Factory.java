/*
 * Dagger factory for CatalogDisplayAssetFileProviderImpl: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.local.data.store.catalog.asset.provider;

import android.content.SharedPreferences;

import com.dravador.local.data.store.models.AssetMetaData;
import com.dravador.local.data.store.stores.AssetStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CatalogDisplayAssetFileProviderImpl on each get() from three providers: asset
 * metadata, an AssetStore and a SharedPreferences.
 */
public final class CatalogDisplayAssetFileProviderImpl_Factory implements Factory<CatalogDisplayAssetFileProviderImpl> {
  private final Provider<AssetMetaData> assetDataProvider;

  private final Provider<AssetStore> assetStoreProvider;
  /**
   * Any SharedPreferences provider satisfies this type, so nothing here keeps the display
   * preferences apart from other preferences. The code that calls create() must pass the intended
   * one.
   */
  private final Provider<SharedPreferences> catalogDisplayPrefsProvider;

  public CatalogDisplayAssetFileProviderImpl_Factory(Provider<AssetMetaData> assetDataProvider, Provider<AssetStore> assetStoreProvider, Provider<SharedPreferences> catalogDisplayPrefsProvider) {
    this.assetDataProvider = assetDataProvider;
    this.assetStoreProvider = assetStoreProvider;
    this.catalogDisplayPrefsProvider = catalogDisplayPrefsProvider;
  }

  @Override
  public CatalogDisplayAssetFileProviderImpl get() {
    // The providers run in order: metadata, store, display prefs. An exception from one skips the
    // rest, and no instance is built.
    return newInstance(assetDataProvider.get(), assetStoreProvider.get(), catalogDisplayPrefsProvider.get());
  }

  public static CatalogDisplayAssetFileProviderImpl_Factory create(Provider<AssetMetaData> assetDataProvider, Provider<AssetStore> assetStoreProvider, Provider<SharedPreferences> catalogDisplayPrefsProvider) {
    return new CatalogDisplayAssetFileProviderImpl_Factory(assetDataProvider, assetStoreProvider, catalogDisplayPrefsProvider);
  }

  /**
   * Static constructor path for values that are already resolved; they are handed over as they
   * are.
   */
  public static CatalogDisplayAssetFileProviderImpl newInstance(AssetMetaData assetData, AssetStore assetStore, SharedPreferences catalogDisplayPrefs) {
    return new CatalogDisplayAssetFileProviderImpl(assetData, assetStore, catalogDisplayPrefs);
  }
}
