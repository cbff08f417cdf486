/*
 * Dagger factory for MyActiveOffersPurchasesHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class MyActiveOffersPurchasesHandler_Factory implements Factory<MyActiveOffersPurchasesHandler> {
  @Override
  public MyActiveOffersPurchasesHandler get() {
    return newInstance();
  }

  public static MyActiveOffersPurchasesHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyActiveOffersPurchasesHandler newInstance() {
    return new MyActiveOffersPurchasesHandler();
  }

  private static final class InstanceHolder {
    private static final MyActiveOffersPurchasesHandler_Factory INSTANCE = new MyActiveOffersPurchasesHandler_Factory();
  }
}
