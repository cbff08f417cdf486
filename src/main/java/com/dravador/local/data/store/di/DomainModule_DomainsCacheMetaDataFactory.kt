/*
 * Stateless factory for DomainModule.domainsCacheMetaData. Because it has no dependencies it is a
 * singleton object, and get builds a new CacheMetaData on every call.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.models.CacheMetaData

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

object DomainModule_DomainsCacheMetaDataFactory : Factory<CacheMetaData> {
  override fun get(): CacheMetaData = domainsCacheMetaData()

  /**
   * Returns the single object itself, since there is nothing to inject.
   */
  @JvmStatic
  fun create(): DomainModule_DomainsCacheMetaDataFactory = this

  @JvmStatic
  fun domainsCacheMetaData(): CacheMetaData =
      Preconditions.checkNotNull(DomainModule.domainsCacheMetaData(),
        "Cannot return null from a non-@Nullable @Provides method")
}
