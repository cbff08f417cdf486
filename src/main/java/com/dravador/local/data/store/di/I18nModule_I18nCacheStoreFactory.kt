/*
 * Supplies the CacheStore built by I18nModule.i18nCacheStore to a Dagger graph, reading the
 * preferences, cache metadata and Moshi from providers each time get is called. The static create
 * builds the factory from three providers, while the static i18nCacheStore lets a caller that
 * already holds the three values skip the providers.
 */
package com.dravador.local.data.store.di

import android.content.SharedPreferences
import com.dravador.local.data.store.models.CacheMetaData
import com.dravador.local.data.store.stores.CacheStore
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class I18nModule_I18nCacheStoreFactory(
    private val preferences: Provider<SharedPreferences>,
    private val cacheMetaData: Provider<CacheMetaData>,
    private val moshi: Provider<Moshi>
) : Factory<CacheStore> {
  /**
   * Each call asks all three providers again and builds a new store, so whether it is reused
   * depends on how those providers are scoped.
   */
  override fun get(): CacheStore = i18nCacheStore(
    preferences.get(),
    cacheMetaData.get(),
    moshi.get()
  )

  companion object {
    @JvmStatic
    fun create(
      preferences: Provider<SharedPreferences>,
      cacheMetaData: Provider<CacheMetaData>,
      moshi: Provider<Moshi>
    ): I18nModule_I18nCacheStoreFactory = I18nModule_I18nCacheStoreFactory(preferences,
        cacheMetaData, moshi)

    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so callers never receive a null CacheStore.
    @JvmStatic
    fun i18nCacheStore(
      preferences: SharedPreferences,
      cacheMetaData: CacheMetaData,
      moshi: Moshi
    ): CacheStore = Preconditions.checkNotNull(I18nModule.i18nCacheStore(preferences,
        cacheMetaData, moshi), "Cannot return null from a non-@Nullable @Provides method")
  }
}
