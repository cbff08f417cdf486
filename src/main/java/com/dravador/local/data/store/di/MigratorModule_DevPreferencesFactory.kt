/*
 * Builds the dev-preferences SharedPreferences by resolving an Application and a CacheMetaData
 * from their providers and passing them to MigratorModule.devPreferences. The graph gets this
 * factory through create and calls get, which resolves both providers again on every call, so
 * nothing is cached here.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.SharedPreferences

import com.dravador.local.data.store.models.CacheMetaData

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

public class MigratorModule_DevPreferencesFactory(
  private val application: Provider<Application>,
  private val cacheMetaData: Provider<CacheMetaData>,
) : Factory<SharedPreferences> {
  override fun `get`(): SharedPreferences {
    return devPreferences(application.get(), cacheMetaData.get())
  }

  public companion object {
    @JvmStatic
    public fun create(application: Provider<Application>, cacheMetaData: Provider<CacheMetaData>):
        MigratorModule_DevPreferencesFactory = MigratorModule_DevPreferencesFactory(application,
        cacheMetaData)

    /**
     * Static entry that takes already-resolved values; a null result from the module throws with
     * the given message instead of reaching callers.
     */
    @JvmStatic
    public fun devPreferences(application: Application, cacheMetaData: CacheMetaData):
        SharedPreferences = Preconditions.checkNotNull(MigratorModule.devPreferences(application,
        cacheMetaData), "Cannot return null from a non-@Nullable @Provides method")
  }
}
