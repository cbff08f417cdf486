/*
 * Supplies the Moshi EnumJsonAdapter for ShippingFlowTypeJson by calling
 * NetworkModule.shippingFlowTypeAdapter. The factory has no dependencies, so it is one object and
 * create() returns that same instance.
 */
package com.dravador.network.di.modules

import com.dravador.network.json.v2.checkout.ShippingFlowTypeJson
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object NetworkModule_ShippingFlowTypeAdapterFactory : Factory<EnumJsonAdapter<ShippingFlowTypeJson>> {
  override fun get(): EnumJsonAdapter<ShippingFlowTypeJson> = shippingFlowTypeAdapter()

  @JvmStatic
  fun create(): NetworkModule_ShippingFlowTypeAdapterFactory = this

  /**
   * Calls the module method again on every use and throws NullPointerException if it returns null.
   */
  @JvmStatic
  fun shippingFlowTypeAdapter(): EnumJsonAdapter<ShippingFlowTypeJson> =
      Preconditions.checkNotNull(NetworkModule.shippingFlowTypeAdapter(), "Cannot return null from a non-@Nullable @Provides method")
}
