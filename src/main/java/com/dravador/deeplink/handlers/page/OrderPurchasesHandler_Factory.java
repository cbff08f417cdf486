/*
 * Dagger factory for OrderPurchasesHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class OrderPurchasesHandler_Factory implements Factory<OrderPurchasesHandler> {
  @Override
  public OrderPurchasesHandler get() {
    return newInstance();
  }

  public static OrderPurchasesHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderPurchasesHandler newInstance() {
    return new OrderPurchasesHandler();
  }

  private static final class InstanceHolder {
    private static final OrderPurchasesHandler_Factory INSTANCE = new OrderPurchasesHandler_Factory();
  }
}
