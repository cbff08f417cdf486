/*
 * Binds the i18n cache into the app component. A fixed CacheMetaData names the cache, i18nPrefs
 * opens a private preferences file under that same name, and i18nCacheStore joins both with a
 * scoped Moshi into a CacheStore. Because the file name comes from the metadata, changing the key
 * also moves the stored data to a different file.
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
object I18nModule {

    @SingleIn(AppComponent::class)
    @Provides
    fun moshi(
        adapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
        commonAdapters: Set<@JvmSuppressWildcards JsonAdapterMarker>,
    ): Moshi {
        // Moshi checks adapters in the order they were added, so feature adapters take precedence
        // over common ones for the same type, the reverse of FeatureAdapterModule.
        val builder = Moshi.Builder()

        // Feature-specific adapters are added before the common ones.
        adapters.forEach { factory ->
            builder.add(factory)
        }

        commonAdapters.forEach { factory ->
            builder.add(factory)
        }

        return builder.build()
    }

    @Provides
    fun i18nCacheStore(
        preferences: SharedPreferences,
        cacheMetaData: CacheMetaData,
        moshi: Moshi,
    ): CacheStore = CacheStore(
        preferences = preferences,
        cacheMetaData = cacheMetaData,
        moshi = moshi,
    )

    @Provides
    fun i18nCacheMetaData(): CacheMetaData = CacheMetaData(cacheKey = "i18nCache")

    @Provides
    fun i18nPrefs(application: Application, cacheMetaData: CacheMetaData): SharedPreferences =
        application.getSharedPreferences(cacheMetaData.cacheKey, MODE_PRIVATE)

}
