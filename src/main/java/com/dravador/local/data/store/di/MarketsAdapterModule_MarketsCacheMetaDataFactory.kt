/*
 * A stateless singleton factory returning MarketsAdapterModule.marketsCacheMetaData. It needs no
 * inputs, so create hands back this same object, and each get constructs a fresh CacheMetaData
 * because the module method calls the constructor every time.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.models.CacheMetaData

import dagger.internal.Factory
import dagger.internal.Preconditions

public object MarketsAdapterModule_MarketsCacheMetaDataFactory : Factory<CacheMetaData> {
  public override fun `get`(): CacheMetaData = marketsCacheMetaData()

  @JvmStatic
  public fun create(): MarketsAdapterModule_MarketsCacheMetaDataFactory =
      MarketsAdapterModule_MarketsCacheMetaDataFactory

  @JvmStatic
  public fun marketsCacheMetaData(): CacheMetaData = Preconditions.checkNotNull(MarketsAdapterModule.marketsCacheMetaData(),
      "Cannot return null from a non-@Nullable @Provides method")
}
