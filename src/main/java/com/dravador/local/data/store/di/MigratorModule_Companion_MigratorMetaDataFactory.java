/*
 * Dagger factory for MigratorModule.migratorMetaData: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.local.data.store.di;

import com.dravador.local.data.store.models.CacheMetaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MigratorModule_Companion_MigratorMetaDataFactory implements Factory<CacheMetaData> {
  @Override
  public CacheMetaData get() {
    return migratorMetaData();
  }

  public static MigratorModule_Companion_MigratorMetaDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CacheMetaData migratorMetaData() {
    return Preconditions.checkNotNullFromProvides(MigratorModule.INSTANCE.migratorMetaData());
  }

  private static final class InstanceHolder {
    private static final MigratorModule_Companion_MigratorMetaDataFactory INSTANCE = new MigratorModule_Companion_MigratorMetaDataFactory();
  }
}
