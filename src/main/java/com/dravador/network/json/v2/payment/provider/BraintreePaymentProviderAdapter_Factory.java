/*
 * Dagger factory for BraintreePaymentProviderAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.network.json.v2.payment.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies BraintreePaymentProviderAdapter to Dagger and takes its BraintreeProviderDataAdapter
 * from the stored provider each time it builds one.
 */
public final class BraintreePaymentProviderAdapter_Factory implements Factory<BraintreePaymentProviderAdapter> {
  private final Provider<BraintreeProviderDataAdapter> braintreeProviderDataAdapterProvider;

  public BraintreePaymentProviderAdapter_Factory(Provider<BraintreeProviderDataAdapter> braintreeProviderDataAdapterProvider) {
    this.braintreeProviderDataAdapterProvider = braintreeProviderDataAdapterProvider;
  }

  @Override
  public BraintreePaymentProviderAdapter get() {
    // The provider is asked on every call, so whether two instances share one data adapter depends
    // on how that provider was made.
    return newInstance(braintreeProviderDataAdapterProvider.get());
  }

  /**
   * The no-argument factories return one held instance, but this one builds a new factory on every
   * call, because each factory keeps the provider it was given.
   */
  public static BraintreePaymentProviderAdapter_Factory create(Provider<BraintreeProviderDataAdapter> braintreeProviderDataAdapterProvider) {
    return new BraintreePaymentProviderAdapter_Factory(braintreeProviderDataAdapterProvider);
  }

  /**
   * Builds from a data adapter passed in directly and skips the provider.
   */
  public static BraintreePaymentProviderAdapter newInstance(BraintreeProviderDataAdapter braintreeProviderDataAdapter) {
    return new BraintreePaymentProviderAdapter(braintreeProviderDataAdapter);
  }
}
