/*
 * Creates a market-data CacheStore on each get. It resolves the SharedPreferences, CacheMetaData
 * and Moshi providers and passes them to MarketsAdapterModule.marketsCacheStore. That method calls
 * the CacheStore constructor every time, so each call yields a new store built around whatever the
 * three providers return.
 */
package com.dravador.local.data.store.di

import android.content.SharedPreferences

import com.dravador.local.data.store.models.CacheMetaData
import com.dravador.local.data.store.stores.CacheStore
import com.squareup.moshi.Moshi

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

public class MarketsAdapterModule_MarketsCacheStoreFactory(
  private val preferences: Provider<SharedPreferences>,
  private val cacheMetaData: Provider<CacheMetaData>,
  private val moshi: Provider<Moshi>,
) : Factory<CacheStore> {
  public override fun `get`(): CacheStore = marketsCacheStore(preferences.`get`(),
      cacheMetaData.`get`(), moshi.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      preferences: Provider<SharedPreferences>,
      cacheMetaData: Provider<CacheMetaData>,
      moshi: Provider<Moshi>,
    ): MarketsAdapterModule_MarketsCacheStoreFactory =
        MarketsAdapterModule_MarketsCacheStoreFactory(preferences, cacheMetaData, moshi)

    // Throws NullPointerException if the module returns null. Callers may pass instances directly,
    // which bypasses the providers entirely.
    @JvmStatic
    public fun marketsCacheStore(
      preferences: SharedPreferences,
      cacheMetaData: CacheMetaData,
      moshi: Moshi,
    ): CacheStore = Preconditions.checkNotNull(MarketsAdapterModule.marketsCacheStore(preferences,
        cacheMetaData, moshi), "Cannot return null from a non-@Nullable @Provides method")
  }
}
