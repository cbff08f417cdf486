/*
 * Declares app-wide bindings for migration and developer settings: two CacheMetaData values with
 * fixed keys, and two SharedPreferences providers. Each provider opens a private file named by the
 * CacheMetaData it receives. Both preference methods have the same body, so which file opens
 * depends only on the injected key.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.dravador.di.scope.AppComponent
import com.dravador.local.data.store.models.CacheMetaData
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppComponent::class)
object MigratorModule {
    @Provides
    fun migratorMetaData(): CacheMetaData = CacheMetaData("migratorMetadata")

    @Provides
    fun devPrefsMetaData(): CacheMetaData = CacheMetaData(
        "developer_preferences",
    )

    @Provides
    fun migratorPrefs(application: Application, cacheMetaData: CacheMetaData): SharedPreferences =
        application.getSharedPreferences(cacheMetaData.cacheKey, Context.MODE_PRIVATE)

    @Provides
    fun devPreferences(application: Application, cacheMetaData: CacheMetaData): SharedPreferences =
        application.getSharedPreferences(cacheMetaData.cacheKey, Context.MODE_PRIVATE)
}
