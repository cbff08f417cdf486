/*
 * Yields a SharedPreferences by passing the Application and a CacheMetaData to
 * SessionModule.sessionAttributesPreferences. Each get() reads both providers afresh and calls the
 * module again, holding no result of its own. create() builds the factory from providers, and the
 * static method takes already resolved values.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.SharedPreferences
import com.dravador.local.data.store.models.CacheMetaData
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class SessionModule_SessionAttributesPreferencesFactory(
  private val application: Provider<Application>,
  private val cacheMetaData: Provider<CacheMetaData>
) : Factory<SharedPreferences> {
  override public fun `get`(): SharedPreferences =
      sessionAttributesPreferences(application.`get`(), cacheMetaData.`get`())

  public companion object {
    @JvmStatic
    public fun create(application: Provider<Application>, cacheMetaData: Provider<CacheMetaData>):
        SessionModule_SessionAttributesPreferencesFactory =
        SessionModule_SessionAttributesPreferencesFactory(application, cacheMetaData)

    @JvmStatic
    public fun sessionAttributesPreferences(application: Application, cacheMetaData: CacheMetaData):
        SharedPreferences =
        Preconditions.checkNotNull(
            SessionModule.sessionAttributesPreferences(application, cacheMetaData),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
