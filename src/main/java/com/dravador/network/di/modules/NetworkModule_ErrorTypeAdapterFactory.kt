/*
 * Dagger provider object for the ErrorTypeJson enum adapter. get and the static accessor both call
 * NetworkModule.errorTypeAdapter. create returns this object because no dependencies are needed.
 */
package com.dravador.network.di.modules

import com.dravador.network.json.error.ErrorTypeJson
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_ErrorTypeAdapterFactory :
    Factory<EnumJsonAdapter<ErrorTypeJson>> {
  override fun get(): EnumJsonAdapter<ErrorTypeJson> = errorTypeAdapter()

  @JvmStatic
  public fun create(): NetworkModule_ErrorTypeAdapterFactory = this

  @JvmStatic
  public fun errorTypeAdapter(): EnumJsonAdapter<ErrorTypeJson> =
      Preconditions.checkNotNull(NetworkModule.errorTypeAdapter(),
        "Cannot return null from a non-@Nullable @Provides method")
}
