/*
 * Dagger factory for OrderFlowTypeAdapter, which has no dependencies. create() always returns one
 * shared factory, while get() and newInstance() each build a new adapter.
 */
package com.dravador.network.json.v2.order;

import dagger.internal.Factory;

public final class OrderFlowTypeAdapter_Factory implements Factory<OrderFlowTypeAdapter> {
  private static final OrderFlowTypeAdapter_Factory INSTANCE = new OrderFlowTypeAdapter_Factory();

  @Override
  public OrderFlowTypeAdapter get() {
    return newInstance();
  }

  public static OrderFlowTypeAdapter_Factory create() {
    return INSTANCE;
  }

  public static OrderFlowTypeAdapter newInstance() {
    return new OrderFlowTypeAdapter();
  }
}
