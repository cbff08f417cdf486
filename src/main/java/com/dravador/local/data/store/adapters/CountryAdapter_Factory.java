/*
 * Dagger factory for CountryAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CountryAdapter instances by drawing its four dependencies, the state, address-label,
 * address-field and PaymentCcLabelsAdapter adapters, from providers at the moment one is asked
 * for.
 */
public final class CountryAdapter_Factory implements Factory<CountryAdapter> {
  private final Provider<StateAdapter> stateAdapterProvider;

  private final Provider<AddressLabelsAdapter> addressLabelsAdapterProvider;

  private final Provider<AddressFieldAdapter> addressFieldAdapterProvider;

  private final Provider<PaymentCcLabelsAdapter> paymentCcLabelsAdapterProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is built until get().
   */
  public CountryAdapter_Factory(Provider<StateAdapter> stateAdapterProvider, Provider<AddressLabelsAdapter> addressLabelsAdapterProvider, Provider<AddressFieldAdapter> addressFieldAdapterProvider, Provider<PaymentCcLabelsAdapter> paymentCcLabelsAdapterProvider) {
    this.stateAdapterProvider = stateAdapterProvider;
    this.addressLabelsAdapterProvider = addressLabelsAdapterProvider;
    this.addressFieldAdapterProvider = addressFieldAdapterProvider;
    this.paymentCcLabelsAdapterProvider = paymentCcLabelsAdapterProvider;
  }

  @Override
  public CountryAdapter get() {
    // Java evaluates arguments left to right, so the providers are called in constructor order. If
    // one throws, the later ones are not called and no CountryAdapter is made.
    return newInstance(stateAdapterProvider.get(), addressLabelsAdapterProvider.get(), addressFieldAdapterProvider.get(), paymentCcLabelsAdapterProvider.get());
  }

  /**
   * Returns a separate factory on each call. Unlike the no-argument factories in this package it
   * has no shared instance, because each factory holds its own providers.
   */
  public static CountryAdapter_Factory create(Provider<StateAdapter> stateAdapterProvider, Provider<AddressLabelsAdapter> addressLabelsAdapterProvider, Provider<AddressFieldAdapter> addressFieldAdapterProvider, Provider<PaymentCcLabelsAdapter> paymentCcLabelsAdapterProvider) {
    return new CountryAdapter_Factory(stateAdapterProvider, addressLabelsAdapterProvider, addressFieldAdapterProvider, paymentCcLabelsAdapterProvider);
  }

  /**
   * Builds directly from adapters already in hand, with no providers involved.
   */
  public static CountryAdapter newInstance(StateAdapter stateAdapter, AddressLabelsAdapter addressLabelsAdapter, AddressFieldAdapter addressFieldAdapter, PaymentCcLabelsAdapter paymentCcLabelsAdapter) {
    return new CountryAdapter(stateAdapter, addressLabelsAdapter, addressFieldAdapter, paymentCcLabelsAdapter);
  }
}
