/*
 * Composes MyAddressContainerAdapter from a MyAddressDataAdapter and an
 * AddressPresentationAdapter. Going by the other factories here, the data adapter needs an
 * AddressAdapter and the presentation adapter needs a details adapter, so one get call can pull
 * that whole chain through the providers. Both providers are stored untouched until get is called.
 */
package com.dravador.network.json.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAddressContainerAdapter_Factory implements Factory<MyAddressContainerAdapter> {
  private final Provider<MyAddressDataAdapter> myAddressDataAdapterProvider;

  private final Provider<AddressPresentationAdapter> addressPresentationAdapterProvider;

  public MyAddressContainerAdapter_Factory(
      Provider<MyAddressDataAdapter> myAddressDataAdapterProvider, 
      Provider<AddressPresentationAdapter> addressPresentationAdapterProvider) {
    this.myAddressDataAdapterProvider = myAddressDataAdapterProvider;
    this.addressPresentationAdapterProvider = addressPresentationAdapterProvider;
  }

  @Override
  public MyAddressContainerAdapter get() {
    // The data adapter is resolved before the presentation adapter, and both are passed to the
    // constructor in that order.
    return newInstance(myAddressDataAdapterProvider.get(), addressPresentationAdapterProvider.get());
  }

  public static MyAddressContainerAdapter_Factory create(
      Provider<MyAddressDataAdapter> myAddressDataAdapterProvider, 
      Provider<AddressPresentationAdapter> addressPresentationAdapterProvider) {
    return new MyAddressContainerAdapter_Factory(myAddressDataAdapterProvider, addressPresentationAdapterProvider);
  }

  public static MyAddressContainerAdapter newInstance(
      MyAddressDataAdapter myAddressDataAdapter, 
      AddressPresentationAdapter addressPresentationAdapter) {
    // Lets callers build the container adapter directly from two ready adapters, without going
    // through the providers.
    return new MyAddressContainerAdapter(myAddressDataAdapter, addressPresentationAdapter);
  }
}
