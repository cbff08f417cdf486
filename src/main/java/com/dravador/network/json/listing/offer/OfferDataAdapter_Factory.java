/*
 * Makes OfferDataAdapter objects with no dependencies. The factory itself is a single instance
 * created through the holder class on the first create(), and every get() returns a new adapter.
 */
package com.dravador.network.json.listing.offer;

import dagger.internal.Factory;

public final class OfferDataAdapter_Factory implements Factory<OfferDataAdapter> {
  @Override
  public OfferDataAdapter get() {
    return newInstance();
  }

  public static OfferDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfferDataAdapter newInstance() {
    return new OfferDataAdapter();
  }

  private static final class InstanceHolder {
    private static final OfferDataAdapter_Factory INSTANCE = new OfferDataAdapter_Factory();
  }
}
