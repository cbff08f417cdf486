/*
 * Dagger factory for ShippingSavingsBannerAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.v2.checkout;

import dagger.internal.Factory;

public final class ShippingSavingsBannerAdapter_Factory implements Factory<ShippingSavingsBannerAdapter> {
  @Override
  public ShippingSavingsBannerAdapter get() {
    return newInstance();
  }

  public static ShippingSavingsBannerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShippingSavingsBannerAdapter newInstance() {
    return new ShippingSavingsBannerAdapter();
  }

  private static final class InstanceHolder {
    private static final ShippingSavingsBannerAdapter_Factory INSTANCE = new ShippingSavingsBannerAdapter_Factory();
  }
}
