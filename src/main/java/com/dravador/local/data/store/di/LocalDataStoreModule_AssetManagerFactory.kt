/*
 * Supplies the app's AssetManager by reading the Application from a provider and passing it to
 * LocalDataStoreModule.assetManager on every get. The static assetManager does the same for a
 * caller holding the Application, throwing a NullPointerException with the shown message if the
 * module returns null, and create wraps a provider.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.res.AssetManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class LocalDataStoreModule_AssetManagerFactory(
    private val application: Provider<Application>
) : Factory<AssetManager> {
  override fun get(): AssetManager = assetManager(application.get())

  companion object {
    @JvmStatic
    fun assetManager(application: Application): AssetManager = Preconditions.checkNotNull(LocalDataStoreModule.assetManager(application), "Cannot return null from a non-@Nullable @Provides method")

    @JvmStatic
    fun create(application: Provider<Application>): LocalDataStoreModule_AssetManagerFactory =
        LocalDataStoreModule_AssetManagerFactory(application)
  }
}
