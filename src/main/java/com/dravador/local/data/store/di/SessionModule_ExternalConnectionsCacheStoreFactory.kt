/*
 * Builds a CacheStore for external connections from three providers: get resolves
 * SharedPreferences, CacheMetaData and Moshi, then delegates to
 * SessionModule.externalConnectionsCacheStore. The graph obtains the factory through create, and
 * each get yields a new store because the module method constructs one on every call.
 */
package com.dravador.local.data.store.di

import android.content.SharedPreferences

import com.dravador.local.data.store.models.CacheMetaData
import com.dravador.local.data.store.stores.CacheStore
import com.squareup.moshi.Moshi

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

public class SessionModule_ExternalConnectionsCacheStoreFactory(
  private val preferences: Provider<SharedPreferences>,
  private val cacheMetaData: Provider<CacheMetaData>,
  private val moshi: Provider<Moshi>,
) : Factory<CacheStore> {
  /**
   * Providers are read in argument order, and any failure while resolving one propagates out of
   * get.
   */
  override fun `get`(): CacheStore {
    return externalConnectionsCacheStore(preferences.get(), cacheMetaData.get(), moshi.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      preferences: Provider<SharedPreferences>,
      cacheMetaData: Provider<CacheMetaData>,
      moshi: Provider<Moshi>,
    ): SessionModule_ExternalConnectionsCacheStoreFactory =
        SessionModule_ExternalConnectionsCacheStoreFactory(preferences, cacheMetaData, moshi)

    /**
     * A null module result is rejected with an exception carrying the given message.
     */
    @JvmStatic
    public fun externalConnectionsCacheStore(
      preferences: SharedPreferences,
      cacheMetaData: CacheMetaData,
      moshi: Moshi,
    ): CacheStore = Preconditions.checkNotNull(SessionModule.externalConnectionsCacheStore(preferences,
        cacheMetaData, moshi), "Cannot return null from a non-@Nullable @Provides method")
  }
}
