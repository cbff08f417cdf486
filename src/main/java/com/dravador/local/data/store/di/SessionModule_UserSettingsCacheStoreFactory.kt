/*
 * Produces a CacheStore from a SharedPreferences, a CacheMetaData and a Moshi, and delegates its
 * construction to SessionModule.userSettingsCacheStore. get() fetches all three from their
 * providers on every call and holds no instance, so whether callers share a store rests on the
 * providers' and the module's scoping. create() wraps providers into a new factory, and the static
 * method works directly on resolved values.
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

public class SessionModule_UserSettingsCacheStoreFactory(
  private val preferences: Provider<SharedPreferences>,
  private val cacheMetaData: Provider<CacheMetaData>,
  private val moshi: Provider<Moshi>
) : Factory<CacheStore> {
  override public fun `get`(): CacheStore =
      userSettingsCacheStore(preferences.`get`(), cacheMetaData.`get`(), moshi.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      preferences: Provider<SharedPreferences>,
      cacheMetaData: Provider<CacheMetaData>,
      moshi: Provider<Moshi>
    ): SessionModule_UserSettingsCacheStoreFactory =
        SessionModule_UserSettingsCacheStoreFactory(preferences, cacheMetaData, moshi)

    @JvmStatic
    public fun userSettingsCacheStore(
      preferences: SharedPreferences,
      cacheMetaData: CacheMetaData,
      moshi: Moshi
    ): CacheStore =
        Preconditions.checkNotNull(
            SessionModule.userSettingsCacheStore(preferences, cacheMetaData, moshi),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
