/*
 * Dagger factory for BrowsingShowsMetaAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

public final class BrowsingShowsMetaAdapter_Factory implements Factory<BrowsingShowsMetaAdapter> {
  @Override
  public BrowsingShowsMetaAdapter get() {
    return newInstance();
  }

  public static BrowsingShowsMetaAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrowsingShowsMetaAdapter newInstance() {
    return new BrowsingShowsMetaAdapter();
  }

  private static final class InstanceHolder {
    private static final BrowsingShowsMetaAdapter_Factory INSTANCE = new BrowsingShowsMetaAdapter_Factory();
  }
}
