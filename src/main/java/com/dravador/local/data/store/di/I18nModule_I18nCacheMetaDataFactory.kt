/*
 * Supplies the i18n CacheMetaData, which has no dependencies, so one shared object acts as the
 * factory and create() returns it.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.models.CacheMetaData
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object I18nModule_I18nCacheMetaDataFactory : Factory<CacheMetaData> {
  override fun get(): CacheMetaData = i18nCacheMetaData()

  @JvmStatic
  public fun create(): I18nModule_I18nCacheMetaDataFactory = I18nModule_I18nCacheMetaDataFactory

  @JvmStatic
  public fun i18nCacheMetaData(): CacheMetaData =
      Preconditions.checkNotNull(I18nModule.i18nCacheMetaData(), "Cannot return null from a non-@Nullable @Provides method")
}
