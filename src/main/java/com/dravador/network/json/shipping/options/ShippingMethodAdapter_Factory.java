/*
 * Dagger factory for ShippingMethodAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.shipping.options;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps providers rather than adapters, so each get() asks all three again; whether that yields
 * shared or fresh adapters depends on the providers given.
 */
public final class ShippingMethodAdapter_Factory implements Factory<ShippingMethodAdapter> {
  /**
   * One provider for each ShippingMethodAdapter constructor parameter, in the same order.
   */
  private final Provider<ShippingCarrierInfoAdapter> shippingCarrierInfoAdapterProvider;

  private final Provider<DeliveryInfoAdapter> deliveryInfoAdapterProvider;

  private final Provider<ChargeDetailsAdapter> chargeDetailsAdapterProvider;

  /**
   * Stores the providers only; nothing is asked of them until get().
   */
  public ShippingMethodAdapter_Factory(Provider<ShippingCarrierInfoAdapter> shippingCarrierInfoAdapterProvider, Provider<DeliveryInfoAdapter> deliveryInfoAdapterProvider, Provider<ChargeDetailsAdapter> chargeDetailsAdapterProvider) {
    this.shippingCarrierInfoAdapterProvider = shippingCarrierInfoAdapterProvider;
    this.deliveryInfoAdapterProvider = deliveryInfoAdapterProvider;
    this.chargeDetailsAdapterProvider = chargeDetailsAdapterProvider;
  }

  @Override
  public ShippingMethodAdapter get() {
    // Providers are asked in constructor order, carrier info, delivery info, charge details; if
    // any throws, no ShippingMethodAdapter is built.
    return newInstance(shippingCarrierInfoAdapterProvider.get(), deliveryInfoAdapterProvider.get(), chargeDetailsAdapterProvider.get());
  }

  /**
   * Static counterpart to the constructor, with the providers in the same order.
   */
  public static ShippingMethodAdapter_Factory create(Provider<ShippingCarrierInfoAdapter> shippingCarrierInfoAdapterProvider, Provider<DeliveryInfoAdapter> deliveryInfoAdapterProvider, Provider<ChargeDetailsAdapter> chargeDetailsAdapterProvider) {
    return new ShippingMethodAdapter_Factory(shippingCarrierInfoAdapterProvider, deliveryInfoAdapterProvider, chargeDetailsAdapterProvider);
  }

  /**
   * Builds straight from ready adapters without the providers; get() also ends here.
   */
  public static ShippingMethodAdapter newInstance(ShippingCarrierInfoAdapter shippingCarrierInfoAdapter, DeliveryInfoAdapter deliveryInfoAdapter, ChargeDetailsAdapter chargeDetailsAdapter) {
    return new ShippingMethodAdapter(shippingCarrierInfoAdapter, deliveryInfoAdapter, chargeDetailsAdapter);
  }
}
