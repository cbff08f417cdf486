/*
 * Supplies the CacheMetaData for session attributes by calling
 * SessionModule.sessionAttributeMetaData on every get, so each request yields a new instance.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.models.CacheMetaData

import dagger.internal.Factory
import dagger.internal.Preconditions

public object SessionModule_SessionAttributeMetaDataFactory : Factory<CacheMetaData> {
  override fun `get`(): CacheMetaData {
    return sessionAttributeMetaData()
  }

  /**
   * Holds no dependencies, so the object returns itself as the factory.
   */
  @JvmStatic
  public fun create(): SessionModule_SessionAttributeMetaDataFactory = this

  @JvmStatic
  public fun sessionAttributeMetaData(): CacheMetaData =
      Preconditions.checkNotNull(SessionModule.sessionAttributeMetaData(),
      "Cannot return null from a non-@Nullable @Provides method")
}
