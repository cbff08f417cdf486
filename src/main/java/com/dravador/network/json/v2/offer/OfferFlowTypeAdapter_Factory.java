/*
 * Dagger factory for OfferFlowTypeAdapter, which has no dependencies. create() always hands out
 * one shared factory, while get() and newInstance() build a new adapter each call.
 */
package com.dravador.network.json.v2.offer;

import dagger.internal.Factory;

public final class OfferFlowTypeAdapter_Factory implements Factory<OfferFlowTypeAdapter> {
  private static final OfferFlowTypeAdapter_Factory INSTANCE = new OfferFlowTypeAdapter_Factory();

  @Override
  public OfferFlowTypeAdapter get() {
    return newInstance();
  }

  public static OfferFlowTypeAdapter_Factory create() {
    return INSTANCE;
  }

  public static OfferFlowTypeAdapter newInstance() {
    return new OfferFlowTypeAdapter();
  }
}
