/*
 * Produces SellerShippingDiscountDisplayInfoAdapter objects that need no dependencies; get()
 * returns a new one each time, and create() always returns the same stateless factory.
 */
package com.dravador.network.json.discount.seller;

import dagger.internal.Factory;

public final class SellerShippingDiscountDisplayInfoAdapter_Factory implements Factory<SellerShippingDiscountDisplayInfoAdapter> {
  @Override
  public SellerShippingDiscountDisplayInfoAdapter get() {
    return newInstance();
  }

  public static SellerShippingDiscountDisplayInfoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SellerShippingDiscountDisplayInfoAdapter newInstance() {
    return new SellerShippingDiscountDisplayInfoAdapter();
  }

  /**
   * Lazy holder: INSTANCE is initialized once, on the first create() call, and class
   * initialization makes that setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final SellerShippingDiscountDisplayInfoAdapter_Factory INSTANCE = new SellerShippingDiscountDisplayInfoAdapter_Factory();
  }
}
