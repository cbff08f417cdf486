/*
 * Dagger factory for MarketContentContainerAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.local.data.store.json.markets;

import dagger.internal.Factory;

public final class MarketContentContainerAdapter_Factory implements Factory<MarketContentContainerAdapter> {
  @Override
  public MarketContentContainerAdapter get() {
    return newInstance();
  }

  public static MarketContentContainerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketContentContainerAdapter newInstance() {
    return new MarketContentContainerAdapter();
  }

  private static final class InstanceHolder {
    private static final MarketContentContainerAdapter_Factory INSTANCE = new MarketContentContainerAdapter_Factory();
  }
}
