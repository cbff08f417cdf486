/*
 * Provides a CacheMetaData with no inputs, so a single object serves as the factory and create()
 * returns it. Each get() still calls SessionModule.sessionFlagsMetaData and rejects a null with
 * NullPointerException.
 */
package com.dravador.local.data.store.di

import com.dravador.local.data.store.models.CacheMetaData
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object SessionModule_SessionFlagsMetaDataFactory : Factory<CacheMetaData> {
  override public fun `get`(): CacheMetaData = sessionFlagsMetaData()

  @JvmStatic
  public fun create(): SessionModule_SessionFlagsMetaDataFactory = this

  @JvmStatic
  public fun sessionFlagsMetaData(): CacheMetaData =
      Preconditions.checkNotNull(SessionModule.sessionFlagsMetaData(),
          "Cannot return null from a non-@Nullable @Provides method")
}
