/*
 * Builds the cookie SharedPreferences on demand: get resolves the Application and CacheMetaData
 * providers and hands both to LocalDataStoreModule.cookiePreferences. Nothing here caches, so
 * whether repeated calls share an instance depends on what the providers and the module method
 * return.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.SharedPreferences

import com.dravador.local.data.store.models.CacheMetaData

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

public class LocalDataStoreModule_CookiePreferencesFactory(
  private val application: Provider<Application>,
  private val cacheMetaData: Provider<CacheMetaData>,
) : Factory<SharedPreferences> {
  public override fun `get`(): SharedPreferences = cookiePreferences(application.`get`(),
      cacheMetaData.`get`())

  public companion object {
    @JvmStatic
    public fun create(application: Provider<Application>, cacheMetaData: Provider<CacheMetaData>):
        LocalDataStoreModule_CookiePreferencesFactory =
        LocalDataStoreModule_CookiePreferencesFactory(application, cacheMetaData)

    // Wraps the module call so that a null result fails at once with a NullPointerException
    // instead of reaching consumers.
    @JvmStatic
    public fun cookiePreferences(application: Application, cacheMetaData: CacheMetaData):
        SharedPreferences = Preconditions.checkNotNull(LocalDataStoreModule.cookiePreferences(application,
        cacheMetaData), "Cannot return null from a non-@Nullable @Provides method")
  }
}
