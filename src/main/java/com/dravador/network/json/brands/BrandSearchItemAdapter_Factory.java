/*
 * Dagger factory for BrandSearchItemAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.brands;

import dagger.internal.Factory;

public final class BrandSearchItemAdapter_Factory implements Factory<BrandSearchItemAdapter> {
  @Override
  public BrandSearchItemAdapter get() {
    return newInstance();
  }

  public static BrandSearchItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrandSearchItemAdapter newInstance() {
    return new BrandSearchItemAdapter();
  }

  private static final class InstanceHolder {
    private static final BrandSearchItemAdapter_Factory INSTANCE = new BrandSearchItemAdapter_Factory();
  }
}
