/*
 * Provides a CacheMetaData. It needs no inputs, so the factory is a singleton object whose
 * create() returns itself, while every get() calls SessionModule.userSettingsMetaData and throws
 * NullPointerException on null.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.models.CacheMetaData
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object SessionModule_UserSettingsMetaDataFactory : Factory<CacheMetaData> {
  override public fun `get`(): CacheMetaData = userSettingsMetaData()

  @JvmStatic
  public fun create(): SessionModule_UserSettingsMetaDataFactory = this

  @JvmStatic
  public fun userSettingsMetaData(): CacheMetaData =
      Preconditions.checkNotNull(SessionModule.userSettingsMetaData(),
          "Cannot return null from a non-@Nullable @Provides method")
}
