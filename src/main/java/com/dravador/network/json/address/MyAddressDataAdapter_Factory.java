/*
 * Creates MyAddressDataAdapter by wrapping an AddressAdapter obtained from its provider at each
 * get call.
 */
package com.dravador.network.json.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAddressDataAdapter_Factory implements Factory<MyAddressDataAdapter> {
  private final Provider<AddressAdapter> addressAdapterProvider;

  public MyAddressDataAdapter_Factory(Provider<AddressAdapter> addressAdapterProvider) {
    this.addressAdapterProvider = addressAdapterProvider;
  }

  @Override
  public MyAddressDataAdapter get() {
    // When AddressAdapter_Factory backs this provider, resolving the AddressAdapter also fetches
    // an I18nStore through that factory.
    return newInstance(addressAdapterProvider.get());
  }

  public static MyAddressDataAdapter_Factory create(Provider<AddressAdapter> addressAdapterProvider) {
    return new MyAddressDataAdapter_Factory(addressAdapterProvider);
  }

  public static MyAddressDataAdapter newInstance(AddressAdapter addressAdapter) {
    return new MyAddressDataAdapter(addressAdapter);
  }
}
