/*
 * Supplies ShareBannerAdapter, which needs no dependencies. get() and newInstance() each build a
 * new adapter, and create() always returns the one factory held in InstanceHolder.
 */
package com.dravador.network.json.listing.share;

import dagger.internal.Factory;

public final class ShareBannerAdapter_Factory implements Factory<ShareBannerAdapter> {
  @Override
  public ShareBannerAdapter get() {
    return newInstance();
  }

  public static ShareBannerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShareBannerAdapter newInstance() {
    return new ShareBannerAdapter();
  }

  private static final class InstanceHolder {
    private static final ShareBannerAdapter_Factory INSTANCE = new ShareBannerAdapter_Factory();
  }
}
