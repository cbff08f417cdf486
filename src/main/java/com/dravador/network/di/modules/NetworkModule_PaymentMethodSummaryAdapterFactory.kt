/*
 * Hands Dagger NetworkModule's Moshi PolymorphicJsonAdapterFactory, which chooses a
 * PaymentMethodSummary subtype during parsing. The singleton keeps no state, so get() and the
 * static method behave the same.
 */
package com.dravador.network.di.modules

import com.dravador.models.payment.method.summary.PaymentMethodSummary
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_PaymentMethodSummaryAdapterFactory :
    Factory<PolymorphicJsonAdapterFactory<PaymentMethodSummary>> {
  override fun `get`(): PolymorphicJsonAdapterFactory<PaymentMethodSummary> =
      paymentMethodSummaryAdapter()

  @JvmStatic
  public fun create(): NetworkModule_PaymentMethodSummaryAdapterFactory = this

  /**
   * This calls NetworkModule again on each request and turns a null result into a
   * NullPointerException with the message shown.
   */
  @JvmStatic
  public fun paymentMethodSummaryAdapter(): PolymorphicJsonAdapterFactory<PaymentMethodSummary> =
      Preconditions.checkNotNull(NetworkModule.paymentMethodSummaryAdapter(), "Cannot return null from a non-@Nullable @Provides method")
}
