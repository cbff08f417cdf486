/*
 * Factory for the domain CacheStore. It holds Providers for the preferences, cache metadata and
 * Moshi, resolves all three on each get, and builds the store through
 * DomainModule.domainCacheStore.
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

class DomainModule_DomainCacheStoreFactory(
  private val preferences: Provider<SharedPreferences>,
  private val cacheMetaData: Provider<CacheMetaData>,
  private val moshi: Provider<Moshi>
) : Factory<CacheStore> {
  /**
   * Each call builds a new CacheStore and resolves all three Providers again, so every store
   * receives a fresh CacheMetaData.
   */
  override fun get(): CacheStore = domainCacheStore(preferences.get(), cacheMetaData.get(),
        moshi.get())

  companion object {
    @JvmStatic
    fun create(
      preferences: Provider<SharedPreferences>,
      cacheMetaData: Provider<CacheMetaData>,
      moshi: Provider<Moshi>
    ): DomainModule_DomainCacheStoreFactory =
        DomainModule_DomainCacheStoreFactory(preferences, cacheMetaData, moshi)

    // Throws NullPointerException with this message if DomainModule returns null for the
    // non-nullable binding.
    @JvmStatic
    fun domainCacheStore(
      preferences: SharedPreferences,
      cacheMetaData: CacheMetaData,
      moshi: Moshi
    ): CacheStore = Preconditions.checkNotNull(DomainModule.domainCacheStore(preferences, cacheMetaData, moshi),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
