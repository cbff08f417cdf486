/*
 * Dagger factory for SimplePickupLocationAdapter: get() builds a new one from the current values
 * of its providers on every call.
 */
package com.dravador.network.json.shipping.options;

import com.dravador.network.json.address.AddressAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider for the address adapter, the only constructor argument
 * SimplePickupLocationAdapter takes, and reads it only inside get().
 */
public final class SimplePickupLocationAdapter_Factory implements Factory<SimplePickupLocationAdapter> {
  private final Provider<AddressAdapter> addressAdapterProvider;

  public SimplePickupLocationAdapter_Factory(Provider<AddressAdapter> addressAdapterProvider) {
    this.addressAdapterProvider = addressAdapterProvider;
  }

  @Override
  public SimplePickupLocationAdapter get() {
    return newInstance(addressAdapterProvider.get());
  }

  public static SimplePickupLocationAdapter_Factory create(Provider<AddressAdapter> addressAdapterProvider) {
    // Returns a new factory on every call, unlike DistanceAdapter_Factory, which has no
    // dependencies and hands out one shared holder instance.
    return new SimplePickupLocationAdapter_Factory(addressAdapterProvider);
  }

  public static SimplePickupLocationAdapter newInstance(AddressAdapter addressAdapter) {
    return new SimplePickupLocationAdapter(addressAdapter);
  }
}
