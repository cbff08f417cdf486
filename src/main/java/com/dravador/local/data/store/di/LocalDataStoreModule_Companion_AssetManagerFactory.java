/*
 * Dagger factory for LocalDataStoreModule.assetManager: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets an AssetManager from the Application through LocalDataStoreModule.INSTANCE.assetManager,
 * calling the application provider on each get().
 */
public final class LocalDataStoreModule_Companion_AssetManagerFactory implements Factory<AssetManager> {
  private final Provider<Application> applicationProvider;

  public LocalDataStoreModule_Companion_AssetManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetManager get() {
    // The factory holds only the provider, so the Application is resolved lazily at get() time.
    return assetManager(applicationProvider.get());
  }

  /**
   * Returns a new factory on each call.
   */
  public static LocalDataStoreModule_Companion_AssetManagerFactory create(Provider<Application> applicationProvider) {
    return new LocalDataStoreModule_Companion_AssetManagerFactory(applicationProvider);
  }

  /**
   * Static path for callers that already hold the Application. A null from the module method
   * throws a NullPointerException.
   */
  public static AssetManager assetManager(Application application) {
    return Preconditions.checkNotNullFromProvides(LocalDataStoreModule.INSTANCE.assetManager(application));
  }
}
