/*
 * Dagger factory for SessionModule.userSettingsMetaData: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import com.dravador.local.data.store.models.CacheMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionModule_Companion_UserSettingsMetaDataFactory implements Factory<CacheMetaData> {
  @Override
  public CacheMetaData get() {
    return userSettingsMetaData();
  }

  public static SessionModule_Companion_UserSettingsMetaDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CacheMetaData userSettingsMetaData() {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.userSettingsMetaData());
  }

  private static final class InstanceHolder {
    private static final SessionModule_Companion_UserSettingsMetaDataFactory INSTANCE = new SessionModule_Companion_UserSettingsMetaDataFactory();
  }
}
