/*
 * Dagger factory for OrderRequestFiltersPayloadAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.network.payload.commerce;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds no adapter of its own, so each get() constructs a new
 * OrderRequestFiltersPayloadAdapter; reusing a single instance is left to whoever calls it.
 */
public final class OrderRequestFiltersPayloadAdapter_Factory implements Factory<OrderRequestFiltersPayloadAdapter> {
  /**
   * A provider rather than the adapter itself, so the SoldDatePayloadAdapter is looked up at each
   * get() and not when the factory is made.
   */
  private final Provider<SoldDatePayloadAdapter> soldDatePayloadAdapterProvider;

  public OrderRequestFiltersPayloadAdapter_Factory(Provider<SoldDatePayloadAdapter> soldDatePayloadAdapterProvider) {
    this.soldDatePayloadAdapterProvider = soldDatePayloadAdapterProvider;
  }

  @Override
  public OrderRequestFiltersPayloadAdapter get() {
    return newInstance(soldDatePayloadAdapterProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get() is called.
   */
  public static OrderRequestFiltersPayloadAdapter_Factory create(Provider<SoldDatePayloadAdapter> soldDatePayloadAdapterProvider) {
    return new OrderRequestFiltersPayloadAdapter_Factory(soldDatePayloadAdapterProvider);
  }

  /**
   * Calls the constructor directly with an adapter the caller already holds; get() also ends here.
   */
  public static OrderRequestFiltersPayloadAdapter newInstance(SoldDatePayloadAdapter soldDatePayloadAdapter) {
    return new OrderRequestFiltersPayloadAdapter(soldDatePayloadAdapter);
  }
}
