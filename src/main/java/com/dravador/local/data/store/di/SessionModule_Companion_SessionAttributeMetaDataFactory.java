/*
 * Dagger factory for SessionModule.sessionAttributeMetaData: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import com.dravador.local.data.store.models.CacheMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionModule_Companion_SessionAttributeMetaDataFactory implements Factory<CacheMetaData> {
  @Override
  public CacheMetaData get() {
    return sessionAttributeMetaData();
  }

  public static SessionModule_Companion_SessionAttributeMetaDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CacheMetaData sessionAttributeMetaData() {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.sessionAttributeMetaData());
  }

  private static final class InstanceHolder {
    private static final SessionModule_Companion_SessionAttributeMetaDataFactory INSTANCE = new SessionModule_Companion_SessionAttributeMetaDataFactory();
  }
}
