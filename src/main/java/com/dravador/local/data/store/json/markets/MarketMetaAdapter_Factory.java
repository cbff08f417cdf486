/*
 * Dagger factory for MarketMetaAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.local.data.store.json.markets;

import dagger.internal.Factory;

public final class MarketMetaAdapter_Factory implements Factory<MarketMetaAdapter> {
  @Override
  public MarketMetaAdapter get() {
    return newInstance();
  }

  public static MarketMetaAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketMetaAdapter newInstance() {
    return new MarketMetaAdapter();
  }

  private static final class InstanceHolder {
    private static final MarketMetaAdapter_Factory INSTANCE = new MarketMetaAdapter_Factory();
  }
}
