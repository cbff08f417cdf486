/*
 * Supplies an AssetStore to the injection graph. It holds providers for an AssetManager and a
 * Moshi, and on every get it passes their current values to
 * LocalDataStoreModule.catalogDisplayAssetStore. The static helpers let callers build the factory
 * or make the store directly.
 */
package com.dravador.local.data.store.di

import android.content.res.AssetManager

import com.dravador.local.data.store.stores.AssetStore
import com.squareup.moshi.Moshi

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

public class LocalDataStoreModule_CatalogDisplayAssetStoreFactory(
  private val assetManager: Provider<AssetManager>,
  private val moshi: Provider<Moshi>,
) : Factory<AssetStore> {
  public override fun `get`(): AssetStore = catalogDisplayAssetStore(assetManager.`get`(),
      moshi.`get`())

  public companion object {
    @JvmStatic
    public fun create(assetManager: Provider<AssetManager>, moshi: Provider<Moshi>):
        LocalDataStoreModule_CatalogDisplayAssetStoreFactory =
        LocalDataStoreModule_CatalogDisplayAssetStoreFactory(assetManager, moshi)

    // If the module method returns null, this throws NullPointerException with the given message,
    // so callers never receive a null AssetStore.
    @JvmStatic
    public fun catalogDisplayAssetStore(assetManager: AssetManager, moshi: Moshi): AssetStore =
        Preconditions.checkNotNull(LocalDataStoreModule.catalogDisplayAssetStore(assetManager,
        moshi), "Cannot return null from a non-@Nullable @Provides method")
  }
}
