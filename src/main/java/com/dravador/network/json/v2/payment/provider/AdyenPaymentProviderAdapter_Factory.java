/*
 * Dagger factory for AdyenPaymentProviderAdapter: get() builds a new one from the current values
 * of its providers on every call.
 */
package com.dravador.network.json.v2.payment.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps the single Provider of AdyenProviderDataAdapter and calls it only inside get(), so
 * constructing or creating the factory resolves nothing. newInstance() builds the adapter straight
 * from a ready data adapter.
 */
public final class AdyenPaymentProviderAdapter_Factory implements Factory<AdyenPaymentProviderAdapter> {
  private final Provider<AdyenProviderDataAdapter> adyenProviderDataAdapterProvider;

  public AdyenPaymentProviderAdapter_Factory(Provider<AdyenProviderDataAdapter> adyenProviderDataAdapterProvider) {
    this.adyenProviderDataAdapterProvider = adyenProviderDataAdapterProvider;
  }

  @Override
  public AdyenPaymentProviderAdapter get() {
    // The provider is asked again on each call, so whether results share one data adapter depends
    // on that provider.
    return newInstance(adyenProviderDataAdapterProvider.get());
  }

  public static AdyenPaymentProviderAdapter_Factory create(Provider<AdyenProviderDataAdapter> adyenProviderDataAdapterProvider) {
    return new AdyenPaymentProviderAdapter_Factory(adyenProviderDataAdapterProvider);
  }

  public static AdyenPaymentProviderAdapter newInstance(AdyenProviderDataAdapter adyenProviderDataAdapter) {
    return new AdyenPaymentProviderAdapter(adyenProviderDataAdapter);
  }
}
