/*
 * Dagger factory for SessionModule.externalConnectionMetaData: get() calls the @Provides method
 * with the current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import com.dravador.local.data.store.models.CacheMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionModule_Companion_ExternalConnectionMetaDataFactory implements Factory<CacheMetaData> {
  @Override
  public CacheMetaData get() {
    return externalConnectionMetaData();
  }

  public static SessionModule_Companion_ExternalConnectionMetaDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CacheMetaData externalConnectionMetaData() {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.externalConnectionMetaData());
  }

  private static final class InstanceHolder {
    private static final SessionModule_Companion_ExternalConnectionMetaDataFactory INSTANCE = new SessionModule_Companion_ExternalConnectionMetaDataFactory();
  }
}
