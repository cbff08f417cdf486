/*
 * Creates AddressPresentationAdapter by first resolving an AddressPresentationDetailsAdapter from
 * its provider and then wrapping it. The factory keeps only the provider, so the details adapter,
 * and anything it needs in turn, is obtained lazily at each get call.
 */
package com.dravador.network.json.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresentationAdapter_Factory implements Factory<AddressPresentationAdapter> {
  private final Provider<AddressPresentationDetailsAdapter> addressPresentationDetailsAdapterProvider;

  public AddressPresentationAdapter_Factory(
      Provider<AddressPresentationDetailsAdapter> addressPresentationDetailsAdapterProvider) {
    this.addressPresentationDetailsAdapterProvider = addressPresentationDetailsAdapterProvider;
  }

  @Override
  public AddressPresentationAdapter get() {
    // A new presentation adapter is built on every call; whether the inner details adapter is
    // shared between calls depends only on how its provider is bound.
    return newInstance(addressPresentationDetailsAdapterProvider.get());
  }

  public static AddressPresentationAdapter_Factory create(
      Provider<AddressPresentationDetailsAdapter> addressPresentationDetailsAdapterProvider) {
    return new AddressPresentationAdapter_Factory(addressPresentationDetailsAdapterProvider);
  }

  public static AddressPresentationAdapter newInstance(
      AddressPresentationDetailsAdapter addressPresentationDetailsAdapter) {
    return new AddressPresentationAdapter(addressPresentationDetailsAdapter);
  }
}
