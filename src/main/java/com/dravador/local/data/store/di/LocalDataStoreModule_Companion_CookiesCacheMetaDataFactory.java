/*
 * Dagger factory for LocalDataStoreModule.cookiesCacheMetaData: get() calls the @Provides method
 * with the current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import com.dravador.local.data.store.models.CacheMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDataStoreModule_Companion_CookiesCacheMetaDataFactory implements Factory<CacheMetaData> {
  @Override
  public CacheMetaData get() {
    return cookiesCacheMetaData();
  }

  public static LocalDataStoreModule_Companion_CookiesCacheMetaDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CacheMetaData cookiesCacheMetaData() {
    return Preconditions.checkNotNullFromProvides(LocalDataStoreModule.INSTANCE.cookiesCacheMetaData());
  }

  private static final class InstanceHolder {
    private static final LocalDataStoreModule_Companion_CookiesCacheMetaDataFactory INSTANCE = new LocalDataStoreModule_Companion_CookiesCacheMetaDataFactory();
  }
}
