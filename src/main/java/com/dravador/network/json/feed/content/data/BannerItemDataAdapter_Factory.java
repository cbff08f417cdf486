/*
 * Dagger factory for BannerItemDataAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

public final class BannerItemDataAdapter_Factory implements Factory<BannerItemDataAdapter> {
  @Override
  public BannerItemDataAdapter get() {
    return newInstance();
  }

  public static BannerItemDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BannerItemDataAdapter newInstance() {
    return new BannerItemDataAdapter();
  }

  private static final class InstanceHolder {
    private static final BannerItemDataAdapter_Factory INSTANCE = new BannerItemDataAdapter_Factory();
  }
}
