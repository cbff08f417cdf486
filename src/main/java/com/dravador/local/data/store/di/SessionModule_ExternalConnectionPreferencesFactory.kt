/*
 * Provides the SharedPreferences for the external connections cache: get pulls an Application and
 * a CacheMetaData from their providers and passes them to
 * SessionModule.externalConnectionPreferences, which opens the private preferences file named by
 * the metadata's cacheKey. Both providers are resolved on each call.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.SharedPreferences

import com.dravador.local.data.store.models.CacheMetaData

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

public class SessionModule_ExternalConnectionPreferencesFactory(
  private val application: Provider<Application>,
  private val cacheMetaData: Provider<CacheMetaData>,
) : Factory<SharedPreferences> {
  override fun `get`(): SharedPreferences {
    return externalConnectionPreferences(application.get(), cacheMetaData.get())
  }

  public companion object {
    @JvmStatic
    public fun create(application: Provider<Application>, cacheMetaData: Provider<CacheMetaData>):
        SessionModule_ExternalConnectionPreferencesFactory =
        SessionModule_ExternalConnectionPreferencesFactory(application, cacheMetaData)

    /**
     * Static entry that takes resolved values; a null result throws rather than reaching callers.
     */
    @JvmStatic
    public fun externalConnectionPreferences(application: Application, cacheMetaData: CacheMetaData):
        SharedPreferences =
        Preconditions.checkNotNull(SessionModule.externalConnectionPreferences(application,
        cacheMetaData), "Cannot return null from a non-@Nullable @Provides method")
  }
}
