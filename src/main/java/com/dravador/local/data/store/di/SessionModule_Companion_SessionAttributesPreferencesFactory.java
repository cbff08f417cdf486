/*
 * Dagger factory for SessionModule.sessionAttributesPreferences: get() calls the @Provides method
 * with the current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.dravador.local.data.store.models.CacheMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no SharedPreferences itself; every get() reruns the module method with freshly resolved
 * arguments.
 */
public final class SessionModule_Companion_SessionAttributesPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  /**
   * Several CacheMetaData bindings exist in this package; which one is used depends only on the
   * provider passed to create().
   */
  private final Provider<CacheMetaData> cacheMetaDataProvider;

  /**
   * Stores the providers; neither is called before get().
   */
  public SessionModule_Companion_SessionAttributesPreferencesFactory(Provider<Application> applicationProvider, Provider<CacheMetaData> cacheMetaDataProvider) {
    this.applicationProvider = applicationProvider;
    this.cacheMetaDataProvider = cacheMetaDataProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is resolved before the metadata, and both reach the module method unchanged.
    return sessionAttributesPreferences(applicationProvider.get(), cacheMetaDataProvider.get());
  }

  /**
   * A new factory per call, unlike the parameterless factories here that reuse one holder
   * instance.
   */
  public static SessionModule_Companion_SessionAttributesPreferencesFactory create(Provider<Application> applicationProvider, Provider<CacheMetaData> cacheMetaDataProvider) {
    return new SessionModule_Companion_SessionAttributesPreferencesFactory(applicationProvider, cacheMetaDataProvider);
  }

  /**
   * Usable without a factory when both values are at hand; a null from the module method throws
   * NullPointerException.
   */
  public static SharedPreferences sessionAttributesPreferences(Application application, CacheMetaData cacheMetaData) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.sessionAttributesPreferences(application, cacheMetaData));
  }
}
