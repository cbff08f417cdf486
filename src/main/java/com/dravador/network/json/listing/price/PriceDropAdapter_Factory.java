/*
 * Supplies PriceDropAdapter, which takes no dependencies. Each get() builds a new adapter, while
 * create() returns one factory shared through a lazily loaded holder class.
 */
package com.dravador.network.json.listing.price;

import dagger.internal.Factory;

public final class PriceDropAdapter_Factory implements Factory<PriceDropAdapter> {
  @Override
  public PriceDropAdapter get() {
    return newInstance();
  }

  public static PriceDropAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PriceDropAdapter newInstance() {
    return new PriceDropAdapter();
  }

  private static final class InstanceHolder {
    private static final PriceDropAdapter_Factory INSTANCE = new PriceDropAdapter_Factory();
  }
}
