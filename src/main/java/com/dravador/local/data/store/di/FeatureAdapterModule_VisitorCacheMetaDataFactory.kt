/*
 * Hands out the visitor cache metadata, which needs no dependencies, so a single object is its own
 * factory and create() returns that same instance.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.models.CacheMetaData
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object FeatureAdapterModule_VisitorCacheMetaDataFactory : Factory<CacheMetaData> {
  override fun get(): CacheMetaData = visitorCacheMetaData()

  @JvmStatic
  public fun create(): FeatureAdapterModule_VisitorCacheMetaDataFactory =
      FeatureAdapterModule_VisitorCacheMetaDataFactory

  @JvmStatic
  public fun visitorCacheMetaData(): CacheMetaData =
      Preconditions.checkNotNull(FeatureAdapterModule.visitorCacheMetaData(), "Cannot return null from a non-@Nullable @Provides method")
}
