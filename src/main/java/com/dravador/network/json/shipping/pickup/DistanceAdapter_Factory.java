/*
 * Dagger factory for DistanceAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.shipping.pickup;

import dagger.internal.Factory;

public final class DistanceAdapter_Factory implements Factory<DistanceAdapter> {
  @Override
  public DistanceAdapter get() {
    return newInstance();
  }

  public static DistanceAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DistanceAdapter newInstance() {
    return new DistanceAdapter();
  }

  private static final class InstanceHolder {
    private static final DistanceAdapter_Factory INSTANCE = new DistanceAdapter_Factory();
  }
}
