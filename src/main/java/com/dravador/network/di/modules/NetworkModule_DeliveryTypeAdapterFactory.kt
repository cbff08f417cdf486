/*
 * Dagger provider object for the DeliveryTypeJson enum adapter. get and the static accessor both call
 * NetworkModule.deliveryTypeAdapter. create returns this object because no dependencies are needed.
 */
package com.dravador.network.di.modules

import com.dravador.network.json.shipping.options.DeliveryTypeJson
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_DeliveryTypeAdapterFactory :
    Factory<EnumJsonAdapter<DeliveryTypeJson>> {
  override fun get(): EnumJsonAdapter<DeliveryTypeJson> = deliveryTypeAdapter()

  @JvmStatic
  public fun create(): NetworkModule_DeliveryTypeAdapterFactory = this

  @JvmStatic
  public fun deliveryTypeAdapter(): EnumJsonAdapter<DeliveryTypeJson> =
      Preconditions.checkNotNull(NetworkModule.deliveryTypeAdapter(),
        "Cannot return null from a non-@Nullable @Provides method")
}
