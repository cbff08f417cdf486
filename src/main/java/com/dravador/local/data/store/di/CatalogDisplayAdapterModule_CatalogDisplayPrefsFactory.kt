/*
 * Factory form of CatalogDisplayAdapterModule.catalogDisplayPrefs. It holds a Provider for the
 * Application and opens the preferences file through the module each time get runs.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.SharedPreferences

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class CatalogDisplayAdapterModule_CatalogDisplayPrefsFactory(
  private val application: Provider<Application>
) : Factory<SharedPreferences> {
  override fun get(): SharedPreferences = catalogDisplayPrefs(application.get())

  companion object {
    @JvmStatic
    fun create(application: Provider<Application>):
        CatalogDisplayAdapterModule_CatalogDisplayPrefsFactory =
        CatalogDisplayAdapterModule_CatalogDisplayPrefsFactory(application)

    // Throws NullPointerException with this message if the module ever returns null, which
    // enforces the non-nullable binding.
    @JvmStatic
    fun catalogDisplayPrefs(application: Application): SharedPreferences =
        Preconditions.checkNotNull(CatalogDisplayAdapterModule.catalogDisplayPrefs(application),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
