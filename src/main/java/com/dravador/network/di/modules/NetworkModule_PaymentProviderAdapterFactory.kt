/*
 * Provides Dagger with NetworkModule's Moshi PolymorphicJsonAdapterFactory, which selects a
 * PaymentProvider subtype while parsing JSON.
 */
package com.dravador.network.di.modules

import com.dravador.models.payment.provider.PaymentProvider
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_PaymentProviderAdapterFactory :
    Factory<PolymorphicJsonAdapterFactory<PaymentProvider>> {
  override fun `get`(): PolymorphicJsonAdapterFactory<PaymentProvider> = paymentProviderAdapter()

  /**
   * Returns the object itself, because a factory with no inputs needs no separate instances.
   */
  @JvmStatic
  public fun create(): NetworkModule_PaymentProviderAdapterFactory = this

  /**
   * A null from NetworkModule fails here at once.
   */
  @JvmStatic
  public fun paymentProviderAdapter(): PolymorphicJsonAdapterFactory<PaymentProvider> =
      Preconditions.checkNotNull(NetworkModule.paymentProviderAdapter(), "Cannot return null from a non-@Nullable @Provides method")
}
