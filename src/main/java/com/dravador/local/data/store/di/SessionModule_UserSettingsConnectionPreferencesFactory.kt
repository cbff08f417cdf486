/*
 * Supplies a SharedPreferences by passing the Application and a CacheMetaData to
 * SessionModule.userSettingsConnectionPreferences. Both providers are read afresh on every get(),
 * and the factory stores no result, so each call reaches the module again. create() takes
 * providers, and the static method takes resolved values.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.SharedPreferences
import com.dravador.local.data.store.models.CacheMetaData
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class SessionModule_UserSettingsConnectionPreferencesFactory(
  private val application: Provider<Application>,
  private val cacheMetaData: Provider<CacheMetaData>
) : Factory<SharedPreferences> {
  override public fun `get`(): SharedPreferences =
      userSettingsConnectionPreferences(application.`get`(), cacheMetaData.`get`())

  public companion object {
    @JvmStatic
    public fun create(application: Provider<Application>, cacheMetaData: Provider<CacheMetaData>):
        SessionModule_UserSettingsConnectionPreferencesFactory =
        SessionModule_UserSettingsConnectionPreferencesFactory(application, cacheMetaData)

    @JvmStatic
    public fun userSettingsConnectionPreferences(application: Application,
        cacheMetaData: CacheMetaData): SharedPreferences =
        Preconditions.checkNotNull(SessionModule.userSettingsConnectionPreferences(application,
            cacheMetaData), "Cannot return null from a non-@Nullable @Provides method")
  }
}
