/*
 * Dagger factory for OrderPostCheckoutContainerAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.network.json.v2.order;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPostCheckoutContainerAdapter_Factory implements Factory<OrderPostCheckoutContainerAdapter> {
  /**
   * Holds the provider rather than an OrderAdapter, so the dependency is only fetched when get()
   * runs.
   */
  private final Provider<OrderAdapter> orderAdapterProvider;

  public OrderPostCheckoutContainerAdapter_Factory(Provider<OrderAdapter> orderAdapterProvider) {
    this.orderAdapterProvider = orderAdapterProvider;
  }

  @Override
  public OrderPostCheckoutContainerAdapter get() {
    return newInstance(orderAdapterProvider.get());
  }

  /**
   * Returns a new factory on each call. Nothing is cached here.
   */
  public static OrderPostCheckoutContainerAdapter_Factory create(Provider<OrderAdapter> orderAdapterProvider) {
    return new OrderPostCheckoutContainerAdapter_Factory(orderAdapterProvider);
  }

  /**
   * Builds the adapter from an OrderAdapter already in hand, bypassing any provider.
   */
  public static OrderPostCheckoutContainerAdapter newInstance(OrderAdapter orderAdapter) {
    return new OrderPostCheckoutContainerAdapter(orderAdapter);
  }
}
