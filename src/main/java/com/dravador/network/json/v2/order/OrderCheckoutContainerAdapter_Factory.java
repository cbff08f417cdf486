/*
 * Dagger factory for OrderCheckoutContainerAdapter: get() builds a new one from the current values
 * of its providers on every call.
 */
package com.dravador.network.json.v2.order;

import com.dravador.network.json.v2.checkout.CheckoutMetaAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCheckoutContainerAdapter_Factory implements Factory<OrderCheckoutContainerAdapter> {
  /**
   * Providers rather than instances are held, so none of the three dependencies is resolved until
   * get() runs.
   */
  private final Provider<OrderAdapter> orderAdapterProvider;

  private final Provider<CheckoutMetaAdapter> checkoutMetaAdapterProvider;

  private final Provider<OrderPresentationAdapter> orderPresentationAdapterProvider;

  public OrderCheckoutContainerAdapter_Factory(Provider<OrderAdapter> orderAdapterProvider, Provider<CheckoutMetaAdapter> checkoutMetaAdapterProvider, Provider<OrderPresentationAdapter> orderPresentationAdapterProvider) {
    this.orderAdapterProvider = orderAdapterProvider;
    this.checkoutMetaAdapterProvider = checkoutMetaAdapterProvider;
    this.orderPresentationAdapterProvider = orderPresentationAdapterProvider;
  }

  @Override
  public OrderCheckoutContainerAdapter get() {
    // Calls the providers in constructor-parameter order, one get() each per call. Whether the
    // same dependency instance comes back each time is up to those providers.
    return newInstance(orderAdapterProvider.get(), checkoutMetaAdapterProvider.get(), orderPresentationAdapterProvider.get());
  }

  /**
   * Each call returns a new factory around the given providers. Unlike the dependency-free
   * factories, no shared instance is kept.
   */
  public static OrderCheckoutContainerAdapter_Factory create(Provider<OrderAdapter> orderAdapterProvider, Provider<CheckoutMetaAdapter> checkoutMetaAdapterProvider, Provider<OrderPresentationAdapter> orderPresentationAdapterProvider) {
    return new OrderCheckoutContainerAdapter_Factory(orderAdapterProvider, checkoutMetaAdapterProvider, orderPresentationAdapterProvider);
  }

  /**
   * Static path for callers that already hold the three adapters. The argument order must match
   * OrderCheckoutContainerAdapter's constructor, and the distinct parameter types make a swap fail
   * to compile.
   */
  public static OrderCheckoutContainerAdapter newInstance(OrderAdapter orderAdapter, CheckoutMetaAdapter checkoutMetaAdapter, OrderPresentationAdapter orderPresentationAdapter) {
    return new OrderCheckoutContainerAdapter(orderAdapter, checkoutMetaAdapter, orderPresentationAdapter);
  }
}
