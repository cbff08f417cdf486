/*
 * Dagger factory for ShippingAddressPresentationAdapter: get() builds a new one from its no-
 * argument constructor on every call.
 */
package com.dravador.network.json.v2.order;

import dagger.internal.Factory;

public final class ShippingAddressPresentationAdapter_Factory implements Factory<ShippingAddressPresentationAdapter> {
  @Override
  public ShippingAddressPresentationAdapter get() {
    return newInstance();
  }

  public static ShippingAddressPresentationAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShippingAddressPresentationAdapter newInstance() {
    return new ShippingAddressPresentationAdapter();
  }

  private static final class InstanceHolder {
    private static final ShippingAddressPresentationAdapter_Factory INSTANCE = new ShippingAddressPresentationAdapter_Factory();
  }
}
