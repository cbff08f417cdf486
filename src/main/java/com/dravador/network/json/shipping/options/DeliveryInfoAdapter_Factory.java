/*
 * Dagger factory for DeliveryInfoAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.shipping.options;

import com.dravador.network.json.address.AddressAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps providers rather than adapters, so each get() asks all three again; whether that yields
 * shared or fresh adapters depends on the providers passed to the constructor or to create.
 */
public final class DeliveryInfoAdapter_Factory implements Factory<DeliveryInfoAdapter> {
  /**
   * One provider for each DeliveryInfoAdapter constructor parameter, in the same order.
   */
  private final Provider<SimplePickupLocationAdapter> simplePickupLocationAdapterProvider;

  private final Provider<AddressAdapter> addressAdapterProvider;

  private final Provider<DeliveryTypeAdapter> deliveryTypeAdapterProvider;

  public DeliveryInfoAdapter_Factory(Provider<SimplePickupLocationAdapter> simplePickupLocationAdapterProvider, Provider<AddressAdapter> addressAdapterProvider, Provider<DeliveryTypeAdapter> deliveryTypeAdapterProvider) {
    this.simplePickupLocationAdapterProvider = simplePickupLocationAdapterProvider;
    this.addressAdapterProvider = addressAdapterProvider;
    this.deliveryTypeAdapterProvider = deliveryTypeAdapterProvider;
  }

  @Override
  public DeliveryInfoAdapter get() {
    // Providers are asked in constructor order, pickup location, address, delivery type; if one
    // throws, no DeliveryInfoAdapter is built.
    return newInstance(simplePickupLocationAdapterProvider.get(), addressAdapterProvider.get(), deliveryTypeAdapterProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the providers in the same order.
   */
  public static DeliveryInfoAdapter_Factory create(Provider<SimplePickupLocationAdapter> simplePickupLocationAdapterProvider, Provider<AddressAdapter> addressAdapterProvider, Provider<DeliveryTypeAdapter> deliveryTypeAdapterProvider) {
    return new DeliveryInfoAdapter_Factory(simplePickupLocationAdapterProvider, addressAdapterProvider, deliveryTypeAdapterProvider);
  }

  /**
   * Builds directly from ready adapters, skipping the providers; get() also ends here.
   */
  public static DeliveryInfoAdapter newInstance(SimplePickupLocationAdapter simplePickupLocationAdapter, AddressAdapter addressAdapter, DeliveryTypeAdapter deliveryTypeAdapter) {
    return new DeliveryInfoAdapter(simplePickupLocationAdapter, addressAdapter, deliveryTypeAdapter);
  }
}
