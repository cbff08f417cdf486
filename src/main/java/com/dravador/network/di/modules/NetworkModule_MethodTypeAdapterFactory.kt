/*
 * Dagger provider object for the MethodTypeJson enum adapter. get and the static accessor both call
 * NetworkModule.methodTypeAdapter. create returns this object because no dependencies are needed.
 */
package com.dravador.network.di.modules

import com.dravador.network.json.v2.payment.method.MethodTypeJson
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_MethodTypeAdapterFactory :
    Factory<EnumJsonAdapter<MethodTypeJson>> {
  override fun get(): EnumJsonAdapter<MethodTypeJson> = methodTypeAdapter()

  @JvmStatic
  public fun create(): NetworkModule_MethodTypeAdapterFactory = this

  @JvmStatic
  public fun methodTypeAdapter(): EnumJsonAdapter<MethodTypeJson> =
      Preconditions.checkNotNull(NetworkModule.methodTypeAdapter(),
        "Cannot return null from a non-@Nullable @Provides method")
}
