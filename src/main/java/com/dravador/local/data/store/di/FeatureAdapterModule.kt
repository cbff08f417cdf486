/*
 * Binds the visitor feature's cache into the app component: a Moshi built from two adapter sets, a
 * private SharedPreferences file and a CacheMetaData, which visitorFeatureCacheStore joins into a
 * new CacheStore on each call.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.Context.MODE_PRIVATE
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

@ContributesTo(AppComponent::class)
@Module
object FeatureAdapterModule {

    /**
     * Scoped to AppComponent, so every consumer in that component gets the same Moshi instance.
     */
    @SingleIn(AppComponent::class)
    @Provides
    fun moshi(
        commonAdapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        adapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
    ): Moshi {
        // Moshi consults registered adapters in the order they were added, so a common adapter
        // added first wins over a feature adapter for the same type.
        val builder = Moshi.Builder()

        commonAdapters.forEach { factory ->
            builder.add(factory)
        }

        adapters.forEach { adapter ->
            builder.add(adapter)
        }

        return builder.build()

    }

    @Provides
    fun visitorFeatureSharedPrefs(application: Application): SharedPreferences {
        return application.getSharedPreferences(
            "visitorIdCache", MODE_PRIVATE
        )
    }

    @Provides
    fun visitorCacheMetaData(): CacheMetaData {
        return CacheMetaData(cacheKey = "visitor_feature_cache")
    }

    @Provides
    fun visitorFeatureCacheStore(
        prefs: SharedPreferences,
        metaData: CacheMetaData,
        moshi: Moshi,
    ): CacheStore {
        return CacheStore(preferences = prefs, cacheMetaData = metaData, moshi = moshi)
    }

}
