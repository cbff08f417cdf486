/*
 * Dagger factory for SessionModule.userSettingsCacheStore: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import android.content.SharedPreferences;

import com.dravador.local.data.store.models.CacheMetaData;
import com.dravador.local.data.store.stores.CacheStore;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached in this class: every get() resolves the three providers and reruns the module
 * method.
 */
public final class SessionModule_Companion_UserSettingsCacheStoreFactory implements Factory<CacheStore> {
  /**
   * The preferences backing the store are whatever the provider given to create() returns; no
   * pairing with the metadata is checked here.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Forwarded unchanged to the module method alongside the preferences.
   */
  private final Provider<CacheMetaData> cacheMetaDataProvider;

  /**
   * Fetched only when get() runs, so no Moshi instance is held by the factory.
   */
  private final Provider<Moshi> moshiProvider;

  /**
   * Stores the providers; none is called until get().
   */
  public SessionModule_Companion_UserSettingsCacheStoreFactory(Provider<SharedPreferences> preferencesProvider, Provider<CacheMetaData> cacheMetaDataProvider, Provider<Moshi> moshiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.cacheMetaDataProvider = cacheMetaDataProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CacheStore get() {
    // Arguments are resolved in order: preferences, then metadata, then Moshi.
    return userSettingsCacheStore(preferencesProvider.get(), cacheMetaDataProvider.get(), moshiProvider.get());
  }

  /**
   * A new factory per call, bound to the given providers.
   */
  public static SessionModule_Companion_UserSettingsCacheStoreFactory create(Provider<SharedPreferences> preferencesProvider, Provider<CacheMetaData> cacheMetaDataProvider, Provider<Moshi> moshiProvider) {
    return new SessionModule_Companion_UserSettingsCacheStoreFactory(preferencesProvider, cacheMetaDataProvider, moshiProvider);
  }

  /**
   * For callers with all three values at hand; a null from the module method throws
   * NullPointerException.
   */
  public static CacheStore userSettingsCacheStore(SharedPreferences preferences, CacheMetaData cacheMetaData, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.userSettingsCacheStore(preferences, cacheMetaData, moshi));
  }
}
