/*
 * Dagger factory for PaymentMethodsPresentationAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.network.json.v2.payment.method;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds a provider for the UI presentation adapter and resolves it only inside get().
 */
public final class PaymentMethodsPresentationAdapter_Factory implements Factory<PaymentMethodsPresentationAdapter> {
  private final Provider<PaymentMethodsUiPresentationAdapter> paymentMethodsUiPresentationAdapterProvider;

  public PaymentMethodsPresentationAdapter_Factory(Provider<PaymentMethodsUiPresentationAdapter> paymentMethodsUiPresentationAdapterProvider) {
    this.paymentMethodsUiPresentationAdapterProvider = paymentMethodsUiPresentationAdapterProvider;
  }

  /**
   * Takes a fresh value from the provider on each call, so any scoping of the dependency is left
   * to that provider.
   */
  @Override
  public PaymentMethodsPresentationAdapter get() {
    return newInstance(paymentMethodsUiPresentationAdapterProvider.get());
  }

  /**
   * Returns a new factory each time it is called.
   */
  public static PaymentMethodsPresentationAdapter_Factory create(Provider<PaymentMethodsUiPresentationAdapter> paymentMethodsUiPresentationAdapterProvider) {
    return new PaymentMethodsPresentationAdapter_Factory(paymentMethodsUiPresentationAdapterProvider);
  }

  /**
   * Builds directly from a given adapter without touching any provider; get() delegates here.
   */
  public static PaymentMethodsPresentationAdapter newInstance(PaymentMethodsUiPresentationAdapter paymentMethodsUiPresentationAdapter) {
    return new PaymentMethodsPresentationAdapter(paymentMethodsUiPresentationAdapter);
  }
}
