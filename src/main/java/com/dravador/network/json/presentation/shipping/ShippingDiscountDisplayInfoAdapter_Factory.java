/*
 * Supplies ShippingDiscountDisplayInfoAdapter objects to Dagger using the no-argument constructor.
 * get builds a new adapter per call, and create reuses a single factory.
 */
package com.dravador.network.json.presentation.shipping;

import dagger.internal.Factory;

public final class ShippingDiscountDisplayInfoAdapter_Factory implements Factory<ShippingDiscountDisplayInfoAdapter> {
  @Override
  public ShippingDiscountDisplayInfoAdapter get() {
    return newInstance();
  }

  public static ShippingDiscountDisplayInfoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShippingDiscountDisplayInfoAdapter newInstance() {
    return new ShippingDiscountDisplayInfoAdapter();
  }

  /**
   * The JVM initialises this holder class on the first create call, so INSTANCE is created lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final ShippingDiscountDisplayInfoAdapter_Factory INSTANCE = new ShippingDiscountDisplayInfoAdapter_Factory();
  }
}
