/*
 * Exposes NetworkModule's Moshi EnumJsonAdapter for OrderFlowTypeJson to Dagger through a
 * stateless singleton.
 */
package com.dravador.network.di.modules

import com.dravador.network.json.v2.order.OrderFlowTypeJson
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_OrderFlowTypeAdapterFactory :
    Factory<EnumJsonAdapter<OrderFlowTypeJson>> {
  override fun `get`(): EnumJsonAdapter<OrderFlowTypeJson> = orderFlowTypeAdapter()

  @JvmStatic
  public fun create(): NetworkModule_OrderFlowTypeAdapterFactory = this

  /**
   * This delegates on every call, so each get() returns whatever
   * NetworkModule.orderFlowTypeAdapter() yields, and a null result raises a NullPointerException.
   */
  @JvmStatic
  public fun orderFlowTypeAdapter(): EnumJsonAdapter<OrderFlowTypeJson> =
      Preconditions.checkNotNull(NetworkModule.orderFlowTypeAdapter(), "Cannot return null from a non-@Nullable @Provides method")
}
