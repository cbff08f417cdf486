/*
 * Exposes NetworkModule's Moshi EnumJsonAdapter for the payment-method StatusJson enum to Dagger
 * through a stateless singleton.
 */
package com.dravador.network.di.modules

import com.dravador.network.json.v2.payment.method.StatusJson
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_PaymentMethodStatusAdapterFactory :
    Factory<EnumJsonAdapter<StatusJson>> {
  override fun `get`(): EnumJsonAdapter<StatusJson> = paymentMethodStatusAdapter()

  @JvmStatic
  public fun create(): NetworkModule_PaymentMethodStatusAdapterFactory = this

  /**
   * This delegates on every call and raises a NullPointerException if
   * NetworkModule.paymentMethodStatusAdapter() returns null.
   */
  @JvmStatic
  public fun paymentMethodStatusAdapter(): EnumJsonAdapter<StatusJson> =
      Preconditions.checkNotNull(NetworkModule.paymentMethodStatusAdapter(), "Cannot return null from a non-@Nullable @Provides method")
}
