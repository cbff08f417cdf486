/*
 * Provides the visitor feature's SharedPreferences. On each get() it takes the Application from
 * its provider and asks FeatureAdapterModule for the private preferences file it opens.
 */
package com.dravador.local.data.store.di

import android.app.Application
import android.content.SharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class FeatureAdapterModule_VisitorFeatureSharedPrefsFactory(
  private val application: Provider<Application>,
) : Factory<SharedPreferences> {
  override fun get(): SharedPreferences = visitorFeatureSharedPrefs(application.get())

  public companion object {
    @JvmStatic
    public fun create(
        application: Provider<Application>): FeatureAdapterModule_VisitorFeatureSharedPrefsFactory =
        FeatureAdapterModule_VisitorFeatureSharedPrefsFactory(application)

    @JvmStatic
    public fun visitorFeatureSharedPrefs(application: Application): SharedPreferences =
        Preconditions.checkNotNull(FeatureAdapterModule.visitorFeatureSharedPrefs(application), "Cannot return null from a non-@Nullable @Provides method")
  }
}
