/*
 * Dagger factory for ShippingCarrierInfoAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.shipping.options;

import dagger.internal.Factory;

public final class ShippingCarrierInfoAdapter_Factory implements Factory<ShippingCarrierInfoAdapter> {
  @Override
  public ShippingCarrierInfoAdapter get() {
    return newInstance();
  }

  public static ShippingCarrierInfoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShippingCarrierInfoAdapter newInstance() {
    return new ShippingCarrierInfoAdapter();
  }

  private static final class InstanceHolder {
    private static final ShippingCarrierInfoAdapter_Factory INSTANCE = new ShippingCarrierInfoAdapter_Factory();
  }
}
