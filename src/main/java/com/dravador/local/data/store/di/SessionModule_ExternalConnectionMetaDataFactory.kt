/*
 * Hands the graph the CacheMetaData built by SessionModule.externalConnectionMetaData, a new
 * instance on every get.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.models.CacheMetaData

import dagger.internal.Factory
import dagger.internal.Preconditions

public object SessionModule_ExternalConnectionMetaDataFactory : Factory<CacheMetaData> {
  override fun `get`(): CacheMetaData {
    return externalConnectionMetaData()
  }

  @JvmStatic
  public fun create(): SessionModule_ExternalConnectionMetaDataFactory = this

  /**
   * Throws with the given message if the module ever returns null instead of a value.
   */
  @JvmStatic
  public fun externalConnectionMetaData(): CacheMetaData =
      Preconditions.checkNotNull(SessionModule.externalConnectionMetaData(),
      "Cannot return null from a non-@Nullable @Provides method")
}
