/*
 * Declares Dagger bindings, contributed to AppComponent through Anvil, for four preference-backed
 * caches: external connections, user settings, session flags and session attributes. Each group
 * follows the same chain: a CacheMetaData names the cache, a SharedPreferences file is opened
 * under that name, and a CacheStore is built from those preferences, a CacheMetaData and a Moshi
 * instance. No method here keeps its result, so each request constructs new metadata and store
 * objects.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.models.CacheMetaData
import com.dravador.local.data.store.stores.CacheStore
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppComponent::class)
object SessionModule {

    @Provides
    fun externalConnectionMetaData() = CacheMetaData("external_connections")

    /**
     * Opens the preferences file named by cacheKey in MODE_PRIVATE, so only this app can read it;
     * Android returns the same instance for repeated requests of one name.
     */
    @Provides
    fun externalConnectionPreferences(
        application: Application, cacheMetaData: CacheMetaData
    ): SharedPreferences = application.getSharedPreferences(cacheMetaData.cacheKey, Context.MODE_PRIVATE)

    /**
     * Constructs the store directly from its three inputs; how it reads and writes entries is left
     * to CacheStore.
     */
    @Provides
    fun externalConnectionsCacheStore(
        preferences: SharedPreferences,
        cacheMetaData: CacheMetaData,
        moshi: Moshi
    ) = CacheStore(preferences, cacheMetaData, moshi)

    @Provides
    fun userSettingsMetaData() = CacheMetaData("user_settings")

    @Provides
    fun userSettingsConnectionPreferences(
        application: Application, cacheMetaData: CacheMetaData
    ): SharedPreferences =
        application.getSharedPreferences(cacheMetaData.cacheKey, Context.MODE_PRIVATE)

    @Provides
    fun userSettingsCacheStore(
        preferences: SharedPreferences,
        cacheMetaData: CacheMetaData,
        moshi: Moshi
    ) = CacheStore(preferences, cacheMetaData, moshi)


    @Provides
    fun sessionFlagsMetaData() = CacheMetaData("session_flags")

    @Provides
    fun sessionFlagsPreferences(
        application: Application,
        cacheMetaData: CacheMetaData
    ): SharedPreferences =
        application.getSharedPreferences(cacheMetaData.cacheKey, Context.MODE_PRIVATE)

    @Provides
    fun sessionFlagsCacheStore(
        preferences: SharedPreferences,
        cacheMetaData: CacheMetaData,
        moshi: Moshi
    ) = CacheStore(preferences, cacheMetaData, moshi)

    @Provides
    fun sessionAttributeMetaData() = CacheMetaData("session_attributes")

    @Provides
    fun sessionAttributesPreferences(
        application: Application,
        cacheMetaData: CacheMetaData
    ): SharedPreferences =
        application.getSharedPreferences(cacheMetaData.cacheKey, Context.MODE_PRIVATE)

    @Provides
    fun sessionAttributesCacheStore(
        preferences: SharedPreferences,
        cacheMetaData: CacheMetaData,
        moshi: Moshi
    ) = CacheStore(preferences, cacheMetaData, moshi)
}
