/*
 * Supplies the SharedPreferences from I18nModule.i18nPrefs, built from the application and cache
 * metadata read from providers on every get call. create wraps two providers in a new factory, and
 * i18nPrefs is the direct path when both values are already at hand.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.SharedPreferences
import com.dravador.local.data.store.models.CacheMetaData
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class I18nModule_I18nPrefsFactory(
    private val application: Provider<Application>,
    private val cacheMetaData: Provider<CacheMetaData>
) : Factory<SharedPreferences> {
  override fun get(): SharedPreferences = i18nPrefs(
    application.get(),
    cacheMetaData.get()
  )

  companion object {
    @JvmStatic
    fun create(
      application: Provider<Application>,
      cacheMetaData: Provider<CacheMetaData>
    ): I18nModule_I18nPrefsFactory = I18nModule_I18nPrefsFactory(application,
        cacheMetaData)

    // A null from I18nModule.i18nPrefs becomes a NullPointerException here rather than being
    // passed on to the graph.
    @JvmStatic
    fun i18nPrefs(application: Application, cacheMetaData: CacheMetaData): SharedPreferences =
        Preconditions.checkNotNull(I18nModule.i18nPrefs(application, cacheMetaData), "Cannot return null from a non-@Nullable @Provides method")
  }
}
