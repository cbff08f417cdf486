/*
 * Dagger factory for AddressFieldAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressFieldAdapter_Factory implements Factory<AddressFieldAdapter> {
  private final Provider<AddressFieldStatusAdapter> statusAdapterProvider;

  public AddressFieldAdapter_Factory(Provider<AddressFieldStatusAdapter> statusAdapterProvider) {
    this.statusAdapterProvider = statusAdapterProvider;
  }

  @Override
  public AddressFieldAdapter get() {
    return newInstance(statusAdapterProvider.get());
  }

  public static AddressFieldAdapter_Factory create(Provider<AddressFieldStatusAdapter> statusAdapterProvider) {
    return new AddressFieldAdapter_Factory(statusAdapterProvider);
  }

  public static AddressFieldAdapter newInstance(AddressFieldStatusAdapter statusAdapter) {
    return new AddressFieldAdapter(statusAdapter);
  }
}
