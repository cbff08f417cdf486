/*
 * Dagger factory for LocalDataStoreModule.catalogAssetStore: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import android.content.res.AssetManager;

import com.dravador.local.data.store.stores.AssetStore;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the catalog AssetStore from an AssetManager and a Moshi through
 * LocalDataStoreModule.INSTANCE.catalogAssetStore, resolving both on every get().
 */
public final class LocalDataStoreModule_Companion_CatalogAssetStoreFactory implements Factory<AssetStore> {
  private final Provider<AssetManager> assetManagerProvider;

  /**
   * Typed only as Moshi, so which of the several Moshi bindings arrives depends on the provider
   * passed to create().
   */
  private final Provider<Moshi> moshiProvider;

  public LocalDataStoreModule_Companion_CatalogAssetStoreFactory(Provider<AssetManager> assetManagerProvider, Provider<Moshi> moshiProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AssetStore get() {
    // The AssetManager provider is called before the Moshi provider. If it throws, the Moshi is
    // never resolved.
    return catalogAssetStore(assetManagerProvider.get(), moshiProvider.get());
  }

  public static LocalDataStoreModule_Companion_CatalogAssetStoreFactory create(Provider<AssetManager> assetManagerProvider, Provider<Moshi> moshiProvider) {
    return new LocalDataStoreModule_Companion_CatalogAssetStoreFactory(assetManagerProvider, moshiProvider);
  }

  /**
   * Nothing is cached here, so whether callers share one AssetStore depends on scoping outside
   * this factory. A null result is rejected with a NullPointerException.
   */
  public static AssetStore catalogAssetStore(AssetManager assetManager, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(LocalDataStoreModule.INSTANCE.catalogAssetStore(assetManager, moshi));
  }
}
