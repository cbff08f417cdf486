/*
 * Contributes market-data bindings to the app component: one Moshi assembled from two adapter
 * sets, a private SharedPreferences file chosen by a CacheMetaData key, and a CacheStore that
 * combines them. marketsPrefs and marketsCacheStore both read the injected CacheMetaData, which
 * ties the preferences file to the store.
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
@ContributesTo(AppComponent::class)
object MarketsAdapterModule {

    /**
     * Scoped, so the component builds this Moshi once and reuses it. commonAdapters are added
     * before adapters, and Moshi consults earlier-added adapters first, so a common adapter wins
     * for a shared type.
     */
    @Provides
    @SingleIn(AppComponent::class)
    fun moshi(
        commonAdapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        adapters: Set<@JvmSuppressWildcards JsonAdapterMarker>
    ): Moshi =
        Moshi.Builder().apply {
            commonAdapters.forEach {
                // The cast to Any selects Moshi.Builder.add(Object), which registers the object's
                // @ToJson and @FromJson methods.
                add(it as Any)
            }
            adapters.forEach {
                add(it as Any)
            }
        }.build()

    @Provides
    fun marketsPrefs(application: Application, cacheMetaData: CacheMetaData): SharedPreferences {
        return application.getSharedPreferences(cacheMetaData.cacheKey, Context.MODE_PRIVATE)
    }

    @Provides
    fun marketsCacheMetaData(): CacheMetaData = CacheMetaData("markets_cache")

    @Provides
    fun marketsCacheStore(
        preferences: SharedPreferences,
        cacheMetaData: CacheMetaData,
        moshi: Moshi,
    ): CacheStore = CacheStore(
        preferences = preferences,
        cacheMetaData = cacheMetaData,
        moshi = moshi
    )

}
