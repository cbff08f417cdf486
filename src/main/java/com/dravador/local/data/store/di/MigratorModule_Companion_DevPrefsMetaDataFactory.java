/*
 * Dagger factory for MigratorModule.devPrefsMetaData: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import com.dravador.local.data.store.models.CacheMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MigratorModule_Companion_DevPrefsMetaDataFactory implements Factory<CacheMetaData> {
  @Override
  public CacheMetaData get() {
    return devPrefsMetaData();
  }

  public static MigratorModule_Companion_DevPrefsMetaDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CacheMetaData devPrefsMetaData() {
    return Preconditions.checkNotNullFromProvides(MigratorModule.INSTANCE.devPrefsMetaData());
  }

  private static final class InstanceHolder {
    private static final MigratorModule_Companion_DevPrefsMetaDataFactory INSTANCE = new MigratorModule_Companion_DevPrefsMetaDataFactory();
  }
}
