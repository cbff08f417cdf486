/*
 * Dagger factory for MetaContainerAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.listing.container;

import dagger.internal.Factory;

public final class MetaContainerAdapter_Factory implements Factory<MetaContainerAdapter> {
  @Override
  public MetaContainerAdapter get() {
    return newInstance();
  }

  public static MetaContainerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MetaContainerAdapter newInstance() {
    return new MetaContainerAdapter();
  }

  private static final class InstanceHolder {
    private static final MetaContainerAdapter_Factory INSTANCE = new MetaContainerAdapter_Factory();
  }
}
