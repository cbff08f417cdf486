/*
 * Dagger factory for OrdersMetaAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.my.order;

import dagger.internal.Factory;

public final class OrdersMetaAdapter_Factory implements Factory<OrdersMetaAdapter> {
  @Override
  public OrdersMetaAdapter get() {
    return newInstance();
  }

  public static OrdersMetaAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrdersMetaAdapter newInstance() {
    return new OrdersMetaAdapter();
  }

  private static final class InstanceHolder {
    private static final OrdersMetaAdapter_Factory INSTANCE = new OrdersMetaAdapter_Factory();
  }
}
