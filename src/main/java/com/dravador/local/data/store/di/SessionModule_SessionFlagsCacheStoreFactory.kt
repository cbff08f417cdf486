/*
 * Produces a CacheStore by handing a SharedPreferences, a CacheMetaData and a Moshi to
 * SessionModule.sessionFlagsCacheStore. The providers are read in that order each time get() runs,
 * and nothing is cached here, so two get() calls may yield distinct stores unless the module or
 * the providers' scope returns the same one. Use create() to build from providers, or the static
 * method when the values are already in hand.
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

public class SessionModule_SessionFlagsCacheStoreFactory(
  private val preferences: Provider<SharedPreferences>,
  private val cacheMetaData: Provider<CacheMetaData>,
  private val moshi: Provider<Moshi>
) : Factory<CacheStore> {
  override public fun `get`(): CacheStore =
      sessionFlagsCacheStore(preferences.`get`(), cacheMetaData.`get`(), moshi.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      preferences: Provider<SharedPreferences>,
      cacheMetaData: Provider<CacheMetaData>,
      moshi: Provider<Moshi>
    ): SessionModule_SessionFlagsCacheStoreFactory =
        SessionModule_SessionFlagsCacheStoreFactory(preferences, cacheMetaData, moshi)

    @JvmStatic
    public fun sessionFlagsCacheStore(
      preferences: SharedPreferences,
      cacheMetaData: CacheMetaData,
      moshi: Moshi
    ): CacheStore =
        Preconditions.checkNotNull(
            SessionModule.sessionFlagsCacheStore(preferences,
            cacheMetaData, moshi), "Cannot return null from a non-@Nullable @Provides method")
  }
}
