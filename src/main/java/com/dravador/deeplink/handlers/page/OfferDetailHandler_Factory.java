/*
 * Dagger factory for OfferDetailHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class OfferDetailHandler_Factory implements Factory<OfferDetailHandler> {
  @Override
  public OfferDetailHandler get() {
    return newInstance();
  }

  public static OfferDetailHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfferDetailHandler newInstance() {
    return new OfferDetailHandler();
  }

  private static final class InstanceHolder {
    private static final OfferDetailHandler_Factory INSTANCE = new OfferDetailHandler_Factory();
  }
}
