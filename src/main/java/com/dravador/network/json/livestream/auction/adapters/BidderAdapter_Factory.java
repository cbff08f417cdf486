/*
 * Dagger factory for BidderAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.livestream.auction.adapters;

import dagger.internal.Factory;

public final class BidderAdapter_Factory implements Factory<BidderAdapter> {
  @Override
  public BidderAdapter get() {
    return newInstance();
  }

  public static BidderAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BidderAdapter newInstance() {
    return new BidderAdapter();
  }

  private static final class InstanceHolder {
    private static final BidderAdapter_Factory INSTANCE = new BidderAdapter_Factory();
  }
}
