/*
 * Dagger factory for OrderRequestPayloadAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.payload.commerce;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new OrderRequestPayloadAdapter; the factory itself caches nothing.
 */
public final class OrderRequestPayloadAdapter_Factory implements Factory<OrderRequestPayloadAdapter> {
  /**
   * Looked up at each get(). The OrderRequestFiltersPayloadAdapter this provider returns itself
   * needs a SoldDatePayloadAdapter, so one get() can set off that whole chain.
   */
  private final Provider<OrderRequestFiltersPayloadAdapter> orderRequestFiltersPayloadAdapterProvider;

  public OrderRequestPayloadAdapter_Factory(Provider<OrderRequestFiltersPayloadAdapter> orderRequestFiltersPayloadAdapterProvider) {
    this.orderRequestFiltersPayloadAdapterProvider = orderRequestFiltersPayloadAdapterProvider;
  }

  @Override
  public OrderRequestPayloadAdapter get() {
    return newInstance(orderRequestFiltersPayloadAdapterProvider.get());
  }

  /**
   * Wraps the provider without calling it, so building the factory resolves nothing.
   */
  public static OrderRequestPayloadAdapter_Factory create(Provider<OrderRequestFiltersPayloadAdapter> orderRequestFiltersPayloadAdapterProvider) {
    return new OrderRequestPayloadAdapter_Factory(orderRequestFiltersPayloadAdapterProvider);
  }

  /**
   * Builds the adapter from a filters adapter the caller already has, with no provider involved;
   * get() uses the same path.
   */
  public static OrderRequestPayloadAdapter newInstance(OrderRequestFiltersPayloadAdapter orderRequestFiltersPayloadAdapter) {
    return new OrderRequestPayloadAdapter(orderRequestFiltersPayloadAdapter);
  }
}
