/*
 * Supplies a SharedPreferences by giving the Application and a CacheMetaData to
 * SessionModule.sessionFlagsPreferences. Each get() re-reads both providers and calls the module
 * again, keeping nothing between calls.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.SharedPreferences
import com.dravador.local.data.store.models.CacheMetaData
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class SessionModule_SessionFlagsPreferencesFactory(
  private val application: Provider<Application>,
  private val cacheMetaData: Provider<CacheMetaData>
) : Factory<SharedPreferences> {
  override public fun `get`(): SharedPreferences =
      sessionFlagsPreferences(application.`get`(), cacheMetaData.`get`())

  public companion object {
    @JvmStatic
    public fun create(application: Provider<Application>, cacheMetaData: Provider<CacheMetaData>):
        SessionModule_SessionFlagsPreferencesFactory =
        SessionModule_SessionFlagsPreferencesFactory(application, cacheMetaData)

    @JvmStatic
    public fun sessionFlagsPreferences(application: Application, cacheMetaData: CacheMetaData):
        SharedPreferences =
        Preconditions.checkNotNull(SessionModule.sessionFlagsPreferences(application,
            cacheMetaData), "Cannot return null from a non-@Nullable @Provides method")
  }
}
