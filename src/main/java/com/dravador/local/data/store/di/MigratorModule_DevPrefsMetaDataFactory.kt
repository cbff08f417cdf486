/*
 * Supplies the graph with the CacheMetaData from MigratorModule.devPrefsMetaData, calling it again
 * on every get.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.models.CacheMetaData

import dagger.internal.Factory
import dagger.internal.Preconditions

public object MigratorModule_DevPrefsMetaDataFactory : Factory<CacheMetaData> {
  override fun `get`(): CacheMetaData {
    return devPrefsMetaData()
  }

  /**
   * Needs no inputs, so the singleton object serves as its own factory.
   */
  @JvmStatic
  public fun create(): MigratorModule_DevPrefsMetaDataFactory = this

  @JvmStatic
  public fun devPrefsMetaData(): CacheMetaData = Preconditions.checkNotNull(MigratorModule.devPrefsMetaData(),
      "Cannot return null from a non-@Nullable @Provides method")
}
