/*
 * Dagger factory for PickupLocationContainerAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.network.json.shipping.pickup;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps one provider for PickupLocationAdapter, whose own constructor takes the address and
 * distance adapters, so that chain is built by whoever supplies the provider.
 */
public final class PickupLocationContainerAdapter_Factory implements Factory<PickupLocationContainerAdapter> {
  private final Provider<PickupLocationAdapter> pickupLocationAdapterProvider;

  public PickupLocationContainerAdapter_Factory(Provider<PickupLocationAdapter> pickupLocationAdapterProvider) {
    this.pickupLocationAdapterProvider = pickupLocationAdapterProvider;
  }

  @Override
  public PickupLocationContainerAdapter get() {
    return newInstance(pickupLocationAdapterProvider.get());
  }

  /**
   * Returns a new factory on each call.
   */
  public static PickupLocationContainerAdapter_Factory create(Provider<PickupLocationAdapter> pickupLocationAdapterProvider) {
    return new PickupLocationContainerAdapter_Factory(pickupLocationAdapterProvider);
  }

  /**
   * Builds the container adapter from a PickupLocationAdapter the caller supplies, bypassing
   * providers.
   */
  public static PickupLocationContainerAdapter newInstance(PickupLocationAdapter pickupLocationAdapter) {
    return new PickupLocationContainerAdapter(pickupLocationAdapter);
  }
}
