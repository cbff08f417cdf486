/*
 * Dagger factory for OrderPresentationAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.v2.order;

import com.dravador.network.json.v2.checkout.ShippingFlowTypeAdapter;
import com.dravador.network.json.v2.checkout.ShippingSavingsBannerAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresentationAdapter_Factory implements Factory<OrderPresentationAdapter> {
  /**
   * One provider per constructor dependency of OrderPresentationAdapter. Each stays unresolved
   * until get() runs.
   */
  private final Provider<OrderFlowTypeAdapter> orderFlowTypeAdapterProvider;

  private final Provider<ShippingAddressPresentationAdapter> shippingAddressPresentationAdapterProvider;

  private final Provider<ShippingFlowTypeAdapter> shippingFlowTypeAdapterProvider;

  private final Provider<ShippingSavingsBannerAdapter> shippingSavingsBannerAdapterProvider;

  /**
   * Only stores the four providers. No dependency is looked up while the factory itself is built.
   */
  public OrderPresentationAdapter_Factory(Provider<OrderFlowTypeAdapter> orderFlowTypeAdapterProvider, Provider<ShippingAddressPresentationAdapter> shippingAddressPresentationAdapterProvider, Provider<ShippingFlowTypeAdapter> shippingFlowTypeAdapterProvider, Provider<ShippingSavingsBannerAdapter> shippingSavingsBannerAdapterProvider) {
    this.orderFlowTypeAdapterProvider = orderFlowTypeAdapterProvider;
    this.shippingAddressPresentationAdapterProvider = shippingAddressPresentationAdapterProvider;
    this.shippingFlowTypeAdapterProvider = shippingFlowTypeAdapterProvider;
    this.shippingSavingsBannerAdapterProvider = shippingSavingsBannerAdapterProvider;
  }

  @Override
  public OrderPresentationAdapter get() {
    // The four providers are called in the order the adapter's constructor takes them, once each
    // per call, and the results are handed to newInstance. Whether those dependencies are fresh or
    // shared is decided by the providers.
    return newInstance(orderFlowTypeAdapterProvider.get(), shippingAddressPresentationAdapterProvider.get(), shippingFlowTypeAdapterProvider.get(), shippingSavingsBannerAdapterProvider.get());
  }

  /**
   * Returns a new factory on each call, never a shared one.
   */
  public static OrderPresentationAdapter_Factory create(Provider<OrderFlowTypeAdapter> orderFlowTypeAdapterProvider, Provider<ShippingAddressPresentationAdapter> shippingAddressPresentationAdapterProvider, Provider<ShippingFlowTypeAdapter> shippingFlowTypeAdapterProvider, Provider<ShippingSavingsBannerAdapter> shippingSavingsBannerAdapterProvider) {
    return new OrderPresentationAdapter_Factory(orderFlowTypeAdapterProvider, shippingAddressPresentationAdapterProvider, shippingFlowTypeAdapterProvider, shippingSavingsBannerAdapterProvider);
  }

  /**
   * Builds the adapter directly from four ready adapters. The four parameter types differ, so
   * swapping arguments fails to compile instead of wiring the wrong adapter.
   */
  public static OrderPresentationAdapter newInstance(OrderFlowTypeAdapter orderFlowTypeAdapter, ShippingAddressPresentationAdapter shippingAddressPresentationAdapter, ShippingFlowTypeAdapter shippingFlowTypeAdapter, ShippingSavingsBannerAdapter shippingSavingsBannerAdapter) {
    return new OrderPresentationAdapter(orderFlowTypeAdapter, shippingAddressPresentationAdapter, shippingFlowTypeAdapter, shippingSavingsBannerAdapter);
  }
}
