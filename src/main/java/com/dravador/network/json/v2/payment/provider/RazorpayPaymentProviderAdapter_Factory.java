/*
 * Dagger factory for RazorpayPaymentProviderAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.network.json.v2.payment.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RazorpayPaymentProviderAdapter_Factory implements Factory<RazorpayPaymentProviderAdapter> {
  /**
   * get() reads this provider again on every call, so whether the data adapter is shared is
   * decided by the provider passed in, not by this factory.
   */
  private final Provider<RazorpayProviderDataAdapter> razorpayProviderDataAdapterProvider;

  public RazorpayPaymentProviderAdapter_Factory(Provider<RazorpayProviderDataAdapter> razorpayProviderDataAdapterProvider) {
    this.razorpayProviderDataAdapterProvider = razorpayProviderDataAdapterProvider;
  }

  @Override
  public RazorpayPaymentProviderAdapter get() {
    return newInstance(razorpayProviderDataAdapterProvider.get());
  }

  /**
   * Each call makes a new factory, because this factory holds a provider and cannot be a single
   * static instance.
   */
  public static RazorpayPaymentProviderAdapter_Factory create(Provider<RazorpayProviderDataAdapter> razorpayProviderDataAdapterProvider) {
    return new RazorpayPaymentProviderAdapter_Factory(razorpayProviderDataAdapterProvider);
  }

  /**
   * Builds the adapter straight from a given data adapter, with no provider involved.
   */
  public static RazorpayPaymentProviderAdapter newInstance(RazorpayProviderDataAdapter razorpayProviderDataAdapter) {
    return new RazorpayPaymentProviderAdapter(razorpayProviderDataAdapter);
  }
}
