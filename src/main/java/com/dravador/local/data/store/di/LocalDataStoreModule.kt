/*
 * Provides the cookie preferences, the catalog asset metadata and AssetStore instances to
 * AppComponent, with Anvil adding the module there. The AssetManager comes from the application's
 * resources and, with Moshi, feeds each AssetStore, while the CacheMetaData key names the
 * SharedPreferences file that cookiePreferences opens.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.models.AssetMetaData
import com.dravador.local.data.store.models.CacheMetaData
import com.dravador.local.data.store.stores.AssetStore
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
@ContributesTo(AppComponent::class)
object LocalDataStoreModule {

  @Provides
  @Named("cookies")
  fun cookiesCacheMetaData(): CacheMetaData {
    return CacheMetaData("local_cookie_preferences")
  }

  @Provides
  @Named("cookies")
  fun cookiePreferences(
      application: Application,
      @Named("cookies") cacheMetaData: CacheMetaData
  ): SharedPreferences {
    // MODE_PRIVATE limits the file to this app; the file is named by cacheKey, here
    // local_cookie_preferences, so changing that key opens a different file and leaves earlier
    // saved values behind.
    return application.getSharedPreferences(cacheMetaData.cacheKey, Context.MODE_PRIVATE)
  }

  @Provides
  fun catalogAssetData(): AssetMetaData {
    // The path is relative to the app's assets folder, as read through AssetManager.
    return AssetMetaData("listing_meta/categories.json")
  }

  @Provides
  fun catalogAssetStore(
      assetManager: AssetManager,
      moshi: Moshi
  ): AssetStore {
    return AssetStore(assetManager, moshi)
  }

  @Provides
  @Named("catalogDisplay")
  fun catalogDisplayAssetData(): AssetMetaData {
    return AssetMetaData("listing_meta/categories_display.json")
  }

  @Provides
  @Named("catalogDisplay")
  fun catalogDisplayAssetStore(
      assetManager: AssetManager,
      @CatalogDisplayMoshi moshi: Moshi
  ): AssetStore {
    return AssetStore(assetManager, moshi)
  }

  @Provides
  fun assetManager(application: Application): AssetManager {
    // No scope annotation is present, so each request reads resources.assets again.
    return application.resources.assets
  }

}
