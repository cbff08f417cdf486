/*
 * Dagger factory for MigratorModule.devPreferences: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.dravador.local.data.store.models.CacheMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No SharedPreferences is kept here; each get() resolves the providers and calls the module method
 * again.
 */
public final class MigratorModule_Companion_DevPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  /**
   * Which CacheMetaData binding the module method sees is fixed solely by the provider handed to
   * create().
   */
  private final Provider<CacheMetaData> cacheMetaDataProvider;

  /**
   * Stores the providers; neither is called until get().
   */
  public MigratorModule_Companion_DevPreferencesFactory(Provider<Application> applicationProvider, Provider<CacheMetaData> cacheMetaDataProvider) {
    this.applicationProvider = applicationProvider;
    this.cacheMetaDataProvider = cacheMetaDataProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is resolved before the metadata, by Java's left-to-right argument order.
    return devPreferences(applicationProvider.get(), cacheMetaDataProvider.get());
  }

  /**
   * A new factory per call, tied to the given providers, unlike the shared holder instances of the
   * parameterless factories.
   */
  public static MigratorModule_Companion_DevPreferencesFactory create(Provider<Application> applicationProvider, Provider<CacheMetaData> cacheMetaDataProvider) {
    return new MigratorModule_Companion_DevPreferencesFactory(applicationProvider, cacheMetaDataProvider);
  }

  /**
   * Usable without a factory when both values are at hand; a null from the module method throws
   * NullPointerException.
   */
  public static SharedPreferences devPreferences(Application application, CacheMetaData cacheMetaData) {
    return Preconditions.checkNotNullFromProvides(MigratorModule.INSTANCE.devPreferences(application, cacheMetaData));
  }
}
