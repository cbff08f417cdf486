/*
 * Hands Dagger NetworkModule's Moshi PolymorphicJsonAdapterFactory, which picks a PaymentMethod
 * subtype while parsing JSON.
 */
package com.dravador.network.di.modules

import com.dravador.models.payment.method.PaymentMethod
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_PaymentMethodAdapterFactory :
    Factory<PolymorphicJsonAdapterFactory<PaymentMethod>> {
  override fun `get`(): PolymorphicJsonAdapterFactory<PaymentMethod> = paymentMethodAdapter()

  /**
   * Returns the object itself, because a factory with no inputs holds no state per instance.
   */
  @JvmStatic
  public fun create(): NetworkModule_PaymentMethodAdapterFactory = this

  /**
   * A null result from NetworkModule fails here at once instead of reaching Moshi.
   */
  @JvmStatic
  public fun paymentMethodAdapter(): PolymorphicJsonAdapterFactory<PaymentMethod> =
      Preconditions.checkNotNull(NetworkModule.paymentMethodAdapter(), "Cannot return null from a non-@Nullable @Provides method")
}
