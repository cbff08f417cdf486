/*
 * Dagger factory for CanEditContainerAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo;

import dagger.internal.Factory;

public final class CanEditContainerAdapter_Factory implements Factory<CanEditContainerAdapter> {
  @Override
  public CanEditContainerAdapter get() {
    return newInstance();
  }

  public static CanEditContainerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CanEditContainerAdapter newInstance() {
    return new CanEditContainerAdapter();
  }

  private static final class InstanceHolder {
    private static final CanEditContainerAdapter_Factory INSTANCE = new CanEditContainerAdapter_Factory();
  }
}
