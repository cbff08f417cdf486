/*
 * Dagger factory for SessionModule.sessionFlagsMetaData: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import com.dravador.local.data.store.models.CacheMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionModule_Companion_SessionFlagsMetaDataFactory implements Factory<CacheMetaData> {
  @Override
  public CacheMetaData get() {
    return sessionFlagsMetaData();
  }

  public static SessionModule_Companion_SessionFlagsMetaDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CacheMetaData sessionFlagsMetaData() {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.sessionFlagsMetaData());
  }

  private static final class InstanceHolder {
    private static final SessionModule_Companion_SessionFlagsMetaDataFactory INSTANCE = new SessionModule_Companion_SessionFlagsMetaDataFactory();
  }
}
