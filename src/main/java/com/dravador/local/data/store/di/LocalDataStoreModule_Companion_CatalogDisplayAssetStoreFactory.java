/*
 * Dagger factory for LocalDataStoreModule.catalogDisplayAssetStore: get() calls the @Provides
 * method with the current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import android.content.res.AssetManager;

import com.dravador.local.data.store.stores.AssetStore;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves both providers and runs the module method again, so this class keeps no
 * AssetStore between calls.
 */
public final class LocalDataStoreModule_Companion_CatalogDisplayAssetStoreFactory implements Factory<AssetStore> {
  /**
   * Held as a provider rather than a value, so the AssetManager is fetched when get() runs, not
   * when the factory is built.
   */
  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Only stores the providers; neither is asked for a value until get().
   */
  public LocalDataStoreModule_Companion_CatalogDisplayAssetStoreFactory(Provider<AssetManager> assetManagerProvider, Provider<Moshi> moshiProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AssetStore get() {
    // Java evaluates the arguments left to right, so the AssetManager is obtained before the Moshi
    // instance.
    return catalogDisplayAssetStore(assetManagerProvider.get(), moshiProvider.get());
  }

  /**
   * Builds a new factory on every call, since each instance is bound to the providers given here.
   */
  public static LocalDataStoreModule_Companion_CatalogDisplayAssetStoreFactory create(Provider<AssetManager> assetManagerProvider, Provider<Moshi> moshiProvider) {
    return new LocalDataStoreModule_Companion_CatalogDisplayAssetStoreFactory(assetManagerProvider, moshiProvider);
  }

  /**
   * Lets callers that already hold both values skip the providers; a null from the module method
   * raises NullPointerException here.
   */
  public static AssetStore catalogDisplayAssetStore(AssetManager assetManager, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(LocalDataStoreModule.INSTANCE.catalogDisplayAssetStore(assetManager, moshi));
  }
}
