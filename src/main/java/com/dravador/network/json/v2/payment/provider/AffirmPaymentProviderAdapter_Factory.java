/*
 * Dagger factory for AffirmPaymentProviderAdapter: get() builds a new one from the current values
 * of its providers on every call.
 */
package com.dravador.network.json.v2.payment.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores one Provider for AffirmProviderDataAdapter and waits until get() to resolve it. The
 * constructor and create() do the same thing and never touch the dependency. newInstance() skips
 * the provider and takes the data adapter itself.
 */
public final class AffirmPaymentProviderAdapter_Factory implements Factory<AffirmPaymentProviderAdapter> {
  private final Provider<AffirmProviderDataAdapter> affirmProviderDataAdapterProvider;

  public AffirmPaymentProviderAdapter_Factory(Provider<AffirmProviderDataAdapter> affirmProviderDataAdapterProvider) {
    this.affirmProviderDataAdapterProvider = affirmProviderDataAdapterProvider;
  }

  @Override
  public AffirmPaymentProviderAdapter get() {
    // Asks the provider afresh each time; if it returns the same data adapter, every built adapter
    // shares it.
    return newInstance(affirmProviderDataAdapterProvider.get());
  }

  public static AffirmPaymentProviderAdapter_Factory create(Provider<AffirmProviderDataAdapter> affirmProviderDataAdapterProvider) {
    return new AffirmPaymentProviderAdapter_Factory(affirmProviderDataAdapterProvider);
  }

  public static AffirmPaymentProviderAdapter newInstance(AffirmProviderDataAdapter affirmProviderDataAdapter) {
    return new AffirmPaymentProviderAdapter(affirmProviderDataAdapter);
  }
}
