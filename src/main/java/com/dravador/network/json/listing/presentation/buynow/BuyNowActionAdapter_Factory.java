/*
 * Dagger factory for BuyNowActionAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.json.listing.presentation.buynow;

import dagger.internal.Factory;

public final class BuyNowActionAdapter_Factory implements Factory<BuyNowActionAdapter> {
  @Override
  public BuyNowActionAdapter get() {
    return newInstance();
  }

  public static BuyNowActionAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuyNowActionAdapter newInstance() {
    return new BuyNowActionAdapter();
  }

  private static final class InstanceHolder {
    private static final BuyNowActionAdapter_Factory INSTANCE = new BuyNowActionAdapter_Factory();
  }
}
