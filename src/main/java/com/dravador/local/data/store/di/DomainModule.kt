/*
 * Wires up a CacheStore for domain data. A CacheMetaData names the cache, its cacheKey names the
 * private preferences file, and an app-scoped Moshi built from two adapter sets handles
 * serialisation. All three reach CacheStore through the graph.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.models.CacheMetaData
import com.dravador.local.data.store.stores.CacheStore
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

@Module
@ContributesTo(scope = AppComponent::class)
object DomainModule {
  @SingleIn(scope = AppComponent::class)
  @Provides
  fun moshi(@DomainJsonAdapter adapters: Set<JsonAdapterMarker>, @CommonJsonAdapter commonAdapters: Set<JsonAdapterMarker>): Moshi {
    return Moshi.Builder().apply {
      // Unlike CatalogDisplayAdapterModule, this module adds its own adapters before the common
      // ones, so its adapters take precedence for types both sets handle.
      adapters.forEach {
        add(it)
      }
      commonAdapters.forEach {
        add(it)
      }
    }.build()
  }

  @Provides
  fun domainCacheStore(
    preferences: SharedPreferences,
    cacheMetaData: CacheMetaData,
    moshi: Moshi
  ): CacheStore = CacheStore(preferences, cacheMetaData, moshi)

  /**
   * Not scoped, so each injection gets a new CacheMetaData.
   */
  @Provides
  fun domainsCacheMetaData(): CacheMetaData = CacheMetaData("domains")

  @Provides
  fun domainsPrefs(
    application: Application,
    cacheMetaData: CacheMetaData
  ): SharedPreferences = application.getSharedPreferences(
      cacheMetaData.cacheKey,
      Context.MODE_PRIVATE
  )
}
