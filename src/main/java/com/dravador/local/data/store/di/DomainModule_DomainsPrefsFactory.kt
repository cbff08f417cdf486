/*
 * Supplies the graph with a SharedPreferences. On every get() it pulls an Application and a
 * CacheMetaData from their providers and passes both to DomainModule.domainsPrefs, and the static
 * domainsPrefs also accepts ready instances directly.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.SharedPreferences
import com.dravador.local.data.store.models.CacheMetaData
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class DomainModule_DomainsPrefsFactory(
  private val application: Provider<Application>,
  private val cacheMetaData: Provider<CacheMetaData>,
) : Factory<SharedPreferences> {
  override fun get(): SharedPreferences = domainsPrefs(application.get(), cacheMetaData.get())

  public companion object {
    @JvmStatic
    public fun create(application: Provider<Application>,
        cacheMetaData: Provider<CacheMetaData>): DomainModule_DomainsPrefsFactory =
        DomainModule_DomainsPrefsFactory(application, cacheMetaData)

    @JvmStatic
    public fun domainsPrefs(application: Application,
        cacheMetaData: CacheMetaData): SharedPreferences =
        Preconditions.checkNotNull(DomainModule.domainsPrefs(application, cacheMetaData), "Cannot return null from a non-@Nullable @Provides method")
  }
}
