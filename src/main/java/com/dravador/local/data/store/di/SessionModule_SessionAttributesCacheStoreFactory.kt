/*
 * Builds a CacheStore from a SharedPreferences, a CacheMetaData and a Moshi by passing them to
 * SessionModule.sessionAttributesCacheStore. get() resolves all three providers on every call and
 * keeps no instance itself, so whether callers get the same store depends on how those providers
 * are scoped. create() only wires up providers, while the static method serves callers that
 * already hold the values.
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

public class SessionModule_SessionAttributesCacheStoreFactory(
  private val preferences: Provider<SharedPreferences>,
  private val cacheMetaData: Provider<CacheMetaData>,
  private val moshi: Provider<Moshi>
) : Factory<CacheStore> {
  override public fun `get`(): CacheStore =
      sessionAttributesCacheStore(preferences.`get`(), cacheMetaData.`get`(), moshi.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      preferences: Provider<SharedPreferences>,
      cacheMetaData: Provider<CacheMetaData>,
      moshi: Provider<Moshi>
    ): SessionModule_SessionAttributesCacheStoreFactory =
        SessionModule_SessionAttributesCacheStoreFactory(preferences, cacheMetaData, moshi)

    @JvmStatic
    public fun sessionAttributesCacheStore(
      preferences: SharedPreferences,
      cacheMetaData: CacheMetaData,
      moshi: Moshi
    ): CacheStore =
        Preconditions.checkNotNull(
            SessionModule.sessionAttributesCacheStore(preferences,
            cacheMetaData, moshi), "Cannot return null from a non-@Nullable @Provides method")
  }
}
