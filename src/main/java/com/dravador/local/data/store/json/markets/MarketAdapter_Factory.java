/*
 * Dagger factory for MarketAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.local.data.store.json.markets;

import dagger.internal.Factory;

public final class MarketAdapter_Factory implements Factory<MarketAdapter> {
  @Override
  public MarketAdapter get() {
    return newInstance();
  }

  public static MarketAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketAdapter newInstance() {
    return new MarketAdapter();
  }

  private static final class InstanceHolder {
    private static final MarketAdapter_Factory INSTANCE = new MarketAdapter_Factory();
  }
}
