/*
 * Dagger factory for BoundingBoxAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.json.search.image;

import dagger.internal.Factory;

public final class BoundingBoxAdapter_Factory implements Factory<BoundingBoxAdapter> {
  @Override
  public BoundingBoxAdapter get() {
    return newInstance();
  }

  public static BoundingBoxAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BoundingBoxAdapter newInstance() {
    return new BoundingBoxAdapter();
  }

  private static final class InstanceHolder {
    private static final BoundingBoxAdapter_Factory INSTANCE = new BoundingBoxAdapter_Factory();
  }
}
