/*
 * Dagger factory for FeaturedHostsAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

public final class FeaturedHostsAdapter_Factory implements Factory<FeaturedHostsAdapter> {
  @Override
  public FeaturedHostsAdapter get() {
    return newInstance();
  }

  public static FeaturedHostsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeaturedHostsAdapter newInstance() {
    return new FeaturedHostsAdapter();
  }

  private static final class InstanceHolder {
    private static final FeaturedHostsAdapter_Factory INSTANCE = new FeaturedHostsAdapter_Factory();
  }
}
