/*
 * Opens the markets SharedPreferences when asked. get resolves the Application and CacheMetaData
 * providers and passes them to MarketsAdapterModule.marketsPrefs, which selects the file by
 * cacheMetaData.cacheKey in private mode.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.SharedPreferences

import com.dravador.local.data.store.models.CacheMetaData

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

public class MarketsAdapterModule_MarketsPrefsFactory(
  private val application: Provider<Application>,
  private val cacheMetaData: Provider<CacheMetaData>,
) : Factory<SharedPreferences> {
  public override fun `get`(): SharedPreferences = marketsPrefs(application.`get`(),
      cacheMetaData.`get`())

  public companion object {
    @JvmStatic
    public fun create(application: Provider<Application>, cacheMetaData: Provider<CacheMetaData>):
        MarketsAdapterModule_MarketsPrefsFactory =
        MarketsAdapterModule_MarketsPrefsFactory(application, cacheMetaData)

    // The null check turns a null from the module into an immediate NullPointerException with a
    // descriptive message.
    @JvmStatic
    public fun marketsPrefs(application: Application, cacheMetaData: CacheMetaData):
        SharedPreferences = Preconditions.checkNotNull(MarketsAdapterModule.marketsPrefs(application,
        cacheMetaData), "Cannot return null from a non-@Nullable @Provides method")
  }
}
