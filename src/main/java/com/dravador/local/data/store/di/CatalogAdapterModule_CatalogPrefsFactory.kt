/*
 * Wraps CatalogAdapterModule.catalogPrefs as an injectable factory that looks up the Application
 * through its Provider on every get call.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.SharedPreferences

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class CatalogAdapterModule_CatalogPrefsFactory(
  private val application: Provider<Application>
) : Factory<SharedPreferences> {
  override fun get(): SharedPreferences = catalogPrefs(application.get())

  companion object {
    @JvmStatic
    fun create(application: Provider<Application>): CatalogAdapterModule_CatalogPrefsFactory =
        CatalogAdapterModule_CatalogPrefsFactory(application)

    // Delegates to the module and throws NullPointerException with this message if the module
    // returns null, because the binding is declared non-nullable.
    @JvmStatic
    fun catalogPrefs(application: Application): SharedPreferences =
        Preconditions.checkNotNull(CatalogAdapterModule.catalogPrefs(application),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
