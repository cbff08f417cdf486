/*
 * Dagger factory for ShippingMethodInfoAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.v2.checkout;

import com.dravador.network.json.shipping.options.DeliveryInfoAdapter;
import com.dravador.network.json.shipping.options.ShippingCarrierInfoAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingMethodInfoAdapter_Factory implements Factory<ShippingMethodInfoAdapter> {
  /**
   * Providers are held rather than values, so each dependency is obtained only when get() runs,
   * not when the factory is built.
   */
  private final Provider<ShippingCarrierInfoAdapter> shippingCarrierInfoAdapterProvider;

  private final Provider<DeliveryInfoAdapter> deliveryInfoAdapterProvider;

  public ShippingMethodInfoAdapter_Factory(Provider<ShippingCarrierInfoAdapter> shippingCarrierInfoAdapterProvider, Provider<DeliveryInfoAdapter> deliveryInfoAdapterProvider) {
    this.shippingCarrierInfoAdapterProvider = shippingCarrierInfoAdapterProvider;
    this.deliveryInfoAdapterProvider = deliveryInfoAdapterProvider;
  }

  @Override
  public ShippingMethodInfoAdapter get() {
    // Providers are read in constructor-parameter order, carrier info first and delivery info
    // second, and whether each returns a new or shared instance depends on its binding.
    return newInstance(shippingCarrierInfoAdapterProvider.get(), deliveryInfoAdapterProvider.get());
  }

  /**
   * Each call makes a new factory, because every factory must hold its own providers; only the
   * no-argument factories can share a single instance.
   */
  public static ShippingMethodInfoAdapter_Factory create(Provider<ShippingCarrierInfoAdapter> shippingCarrierInfoAdapterProvider, Provider<DeliveryInfoAdapter> deliveryInfoAdapterProvider) {
    return new ShippingMethodInfoAdapter_Factory(shippingCarrierInfoAdapterProvider, deliveryInfoAdapterProvider);
  }

  /**
   * Builds the adapter from ready values without touching any provider, so no lookup or scoping
   * applies on this path.
   */
  public static ShippingMethodInfoAdapter newInstance(ShippingCarrierInfoAdapter shippingCarrierInfoAdapter, DeliveryInfoAdapter deliveryInfoAdapter) {
    return new ShippingMethodInfoAdapter(shippingCarrierInfoAdapter, deliveryInfoAdapter);
  }
}
