/*
 * Dagger factory for PaymentMethodsContainerAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.network.json.v2.payment.method;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps providers rather than instances, so nothing is built until get() runs.
 */
public final class PaymentMethodsContainerAdapter_Factory implements Factory<PaymentMethodsContainerAdapter> {
  /**
   * Resolved again on each get(); whether the same value comes back depends on that provider's own
   * scoping.
   */
  private final Provider<PaymentMethodsMetaAdapter> paymentMethodsMetaAdapterProvider;

  private final Provider<PaymentMethodsPresentationAdapter> paymentMethodsPresentationAdapterProvider;

  /**
   * Only stores the two providers and calls neither of them.
   */
  public PaymentMethodsContainerAdapter_Factory(Provider<PaymentMethodsMetaAdapter> paymentMethodsMetaAdapterProvider, Provider<PaymentMethodsPresentationAdapter> paymentMethodsPresentationAdapterProvider) {
    this.paymentMethodsMetaAdapterProvider = paymentMethodsMetaAdapterProvider;
    this.paymentMethodsPresentationAdapterProvider = paymentMethodsPresentationAdapterProvider;
  }

  @Override
  public PaymentMethodsContainerAdapter get() {
    // The arguments follow the constructor order: the meta adapter first, then the presentation
    // adapter.
    return newInstance(paymentMethodsMetaAdapterProvider.get(), paymentMethodsPresentationAdapterProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the no-argument factories, which share one
   * instance.
   */
  public static PaymentMethodsContainerAdapter_Factory create(Provider<PaymentMethodsMetaAdapter> paymentMethodsMetaAdapterProvider, Provider<PaymentMethodsPresentationAdapter> paymentMethodsPresentationAdapterProvider) {
    return new PaymentMethodsContainerAdapter_Factory(paymentMethodsMetaAdapterProvider, paymentMethodsPresentationAdapterProvider);
  }

  /**
   * Builds the adapter straight from given instances without touching any provider; get() routes
   * through it.
   */
  public static PaymentMethodsContainerAdapter newInstance(PaymentMethodsMetaAdapter paymentMethodsMetaAdapter, PaymentMethodsPresentationAdapter paymentMethodsPresentationAdapter) {
    return new PaymentMethodsContainerAdapter(paymentMethodsMetaAdapter, paymentMethodsPresentationAdapter);
  }
}
