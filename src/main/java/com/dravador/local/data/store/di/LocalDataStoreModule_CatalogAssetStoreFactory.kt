/*
 * Supplies the catalog AssetStore by fetching an AssetManager and a Moshi from their providers and
 * handing them to LocalDataStoreModule.catalogAssetStore. create pairs the two providers in a new
 * factory, and the static catalogAssetStore lets a caller pass ready values, failing with a
 * NullPointerException if the module returns null.
 */
package com.dravador.local.data.store.di

import android.content.res.AssetManager
import com.dravador.local.data.store.stores.AssetStore
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class LocalDataStoreModule_CatalogAssetStoreFactory(
    private val assetManager: Provider<AssetManager>,
    private val moshi: Provider<Moshi>
) : Factory<AssetStore> {
  /**
   * Nothing is cached, so each get yields a new AssetStore built from whatever the providers
   * return at that moment.
   */
  override fun get(): AssetStore = catalogAssetStore(assetManager.get(), moshi.get())

  companion object {
    @JvmStatic
    fun catalogAssetStore(assetManager: AssetManager, moshi: Moshi): AssetStore =
        Preconditions.checkNotNull(LocalDataStoreModule.catalogAssetStore(assetManager, moshi),
        "Cannot return null from a non-@Nullable @Provides method")

    @JvmStatic
    fun create(assetManager: Provider<AssetManager>,
        moshi: Provider<Moshi>): LocalDataStoreModule_CatalogAssetStoreFactory =
        LocalDataStoreModule_CatalogAssetStoreFactory(assetManager, moshi)
  }
}
