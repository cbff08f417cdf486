/*
 * Supplies the graph with the CacheMetaData from MigratorModule.migratorMetaData, calling it again
 * on every get.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.models.CacheMetaData

import dagger.internal.Factory
import dagger.internal.Preconditions

public object MigratorModule_MigratorMetaDataFactory : Factory<CacheMetaData> {
  override fun `get`(): CacheMetaData {
    return migratorMetaData()
  }

  /**
   * Needs no inputs, so the singleton object serves as its own factory.
   */
  @JvmStatic
  public fun create(): MigratorModule_MigratorMetaDataFactory = this

  @JvmStatic
  public fun migratorMetaData(): CacheMetaData =
      Preconditions.checkNotNull(MigratorModule.migratorMetaData(),
      "Cannot return null from a non-@Nullable @Provides method")
}
