/*
 * Dagger factory for CheckoutProviderContainerAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.network.json.v2.payment.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CheckoutProviderContainerAdapter to Dagger and gets its CheckoutProviderDataAdapter
 * through a stored provider each time get() runs.
 */
public final class CheckoutProviderContainerAdapter_Factory implements Factory<CheckoutProviderContainerAdapter> {
  private final Provider<CheckoutProviderDataAdapter> checkoutProviderDataAdapterProvider;

  public CheckoutProviderContainerAdapter_Factory(Provider<CheckoutProviderDataAdapter> checkoutProviderDataAdapterProvider) {
    this.checkoutProviderDataAdapterProvider = checkoutProviderDataAdapterProvider;
  }

  @Override
  public CheckoutProviderContainerAdapter get() {
    // Each call returns a new container adapter, holding whatever data adapter the provider
    // returns at that moment.
    return newInstance(checkoutProviderDataAdapterProvider.get());
  }

  /**
   * Returns a new factory on every call, because each factory keeps the provider it was given.
   */
  public static CheckoutProviderContainerAdapter_Factory create(Provider<CheckoutProviderDataAdapter> checkoutProviderDataAdapterProvider) {
    return new CheckoutProviderContainerAdapter_Factory(checkoutProviderDataAdapterProvider);
  }

  /**
   * Takes the data adapter directly, for callers that already have one.
   */
  public static CheckoutProviderContainerAdapter newInstance(CheckoutProviderDataAdapter checkoutProviderDataAdapter) {
    return new CheckoutProviderContainerAdapter(checkoutProviderDataAdapter);
  }
}
