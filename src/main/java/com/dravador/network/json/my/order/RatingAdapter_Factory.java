/*
 * Dagger factory for RatingAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.my.order;

import dagger.internal.Factory;

public final class RatingAdapter_Factory implements Factory<RatingAdapter> {
  @Override
  public RatingAdapter get() {
    return newInstance();
  }

  public static RatingAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RatingAdapter newInstance() {
    return new RatingAdapter();
  }

  private static final class InstanceHolder {
    private static final RatingAdapter_Factory INSTANCE = new RatingAdapter_Factory();
  }
}
