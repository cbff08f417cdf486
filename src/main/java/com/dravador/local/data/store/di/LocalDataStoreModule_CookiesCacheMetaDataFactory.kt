/*
 * A stateless singleton factory that yields the cookie CacheMetaData by calling
 * LocalDataStoreModule.cookiesCacheMetaData. That method takes no inputs, so create returns this
 * same object rather than a new factory.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.models.CacheMetaData

import dagger.internal.Factory
import dagger.internal.Preconditions

public object LocalDataStoreModule_CookiesCacheMetaDataFactory : Factory<CacheMetaData> {
  public override fun `get`(): CacheMetaData = cookiesCacheMetaData()

  @JvmStatic
  public fun create(): LocalDataStoreModule_CookiesCacheMetaDataFactory =
      LocalDataStoreModule_CookiesCacheMetaDataFactory

  @JvmStatic
  public fun cookiesCacheMetaData(): CacheMetaData = Preconditions.checkNotNull(LocalDataStoreModule.cookiesCacheMetaData(),
      "Cannot return null from a non-@Nullable @Provides method")
}
