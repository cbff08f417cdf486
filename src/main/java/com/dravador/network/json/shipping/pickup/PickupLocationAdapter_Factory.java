/*
 * Dagger factory for PickupLocationAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.shipping.pickup;

import com.dravador.network.json.address.AddressAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps one provider for each constructor parameter of PickupLocationAdapter and reads neither
 * until get() is called.
 */
public final class PickupLocationAdapter_Factory implements Factory<PickupLocationAdapter> {
  private final Provider<AddressAdapter> addressAdapterProvider;

  private final Provider<DistanceAdapter> distanceAdapterProvider;

  public PickupLocationAdapter_Factory(Provider<AddressAdapter> addressAdapterProvider, Provider<DistanceAdapter> distanceAdapterProvider) {
    this.addressAdapterProvider = addressAdapterProvider;
    this.distanceAdapterProvider = distanceAdapterProvider;
  }

  @Override
  public PickupLocationAdapter get() {
    // The address provider is read before the distance provider, matching the parameter order that
    // newInstance forwards to the constructor.
    return newInstance(addressAdapterProvider.get(), distanceAdapterProvider.get());
  }

  /**
   * Each call returns a separate factory; no state is shared between factories.
   */
  public static PickupLocationAdapter_Factory create(Provider<AddressAdapter> addressAdapterProvider, Provider<DistanceAdapter> distanceAdapterProvider) {
    return new PickupLocationAdapter_Factory(addressAdapterProvider, distanceAdapterProvider);
  }

  /**
   * Builds the adapter directly from instances the caller already holds, with no providers
   * involved.
   */
  public static PickupLocationAdapter newInstance(AddressAdapter addressAdapter, DistanceAdapter distanceAdapter) {
    return new PickupLocationAdapter(addressAdapter, distanceAdapter);
  }
}
