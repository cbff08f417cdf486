/*
 * Dagger factory for CatalogAssetFileProviderImpl: get() builds a new one from the current values
 * of its providers on every call.
 */
package com.dravador.local.data.store.catalog.asset.provider;

import android.content.SharedPreferences;

import com.dravador.local.data.store.models.AssetMetaData;
import com.dravador.local.data.store.stores.AssetStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CatalogAssetFileProviderImpl from asset metadata, an AssetStore and a SharedPreferences,
 * each fetched from its provider on every get().
 */
public final class CatalogAssetFileProviderImpl_Factory implements Factory<CatalogAssetFileProviderImpl> {
  private final Provider<AssetMetaData> assetDataProvider;

  private final Provider<AssetStore> assetStoreProvider;
  /**
   * Typed only as SharedPreferences, so any preferences binding fits. Which file is used is
   * decided by the provider passed to create().
   */
  private final Provider<SharedPreferences> catalogPrefsProvider;

  public CatalogAssetFileProviderImpl_Factory(Provider<AssetMetaData> assetDataProvider, Provider<AssetStore> assetStoreProvider, Provider<SharedPreferences> catalogPrefsProvider) {
    this.assetDataProvider = assetDataProvider;
    this.assetStoreProvider = assetStoreProvider;
    this.catalogPrefsProvider = catalogPrefsProvider;
  }

  @Override
  public CatalogAssetFileProviderImpl get() {
    // The arguments are evaluated in order: metadata, store, prefs. A provider that throws stops
    // the later providers and the construction.
    return newInstance(assetDataProvider.get(), assetStoreProvider.get(), catalogPrefsProvider.get());
  }

  public static CatalogAssetFileProviderImpl_Factory create(Provider<AssetMetaData> assetDataProvider, Provider<AssetStore> assetStoreProvider, Provider<SharedPreferences> catalogPrefsProvider) {
    return new CatalogAssetFileProviderImpl_Factory(assetDataProvider, assetStoreProvider, catalogPrefsProvider);
  }

  /**
   * The arguments go to the constructor unchanged and in the same order, so a caller with resolved
   * dependencies can skip the providers.
   */
  public static CatalogAssetFileProviderImpl newInstance(AssetMetaData assetData, AssetStore assetStore, SharedPreferences catalogPrefs) {
    return new CatalogAssetFileProviderImpl(assetData, assetStore, catalogPrefs);
  }
}
