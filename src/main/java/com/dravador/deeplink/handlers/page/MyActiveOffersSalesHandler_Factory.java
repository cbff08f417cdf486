/*
 * Dagger factory for MyActiveOffersSalesHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class MyActiveOffersSalesHandler_Factory implements Factory<MyActiveOffersSalesHandler> {
  @Override
  public MyActiveOffersSalesHandler get() {
    return newInstance();
  }

  public static MyActiveOffersSalesHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyActiveOffersSalesHandler newInstance() {
    return new MyActiveOffersSalesHandler();
  }

  private static final class InstanceHolder {
    private static final MyActiveOffersSalesHandler_Factory INSTANCE = new MyActiveOffersSalesHandler_Factory();
  }
}
