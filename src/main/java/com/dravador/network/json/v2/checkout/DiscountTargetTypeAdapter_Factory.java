/*
 * Dagger factory for DiscountTargetTypeAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.v2.checkout;

import dagger.internal.Factory;

public final class DiscountTargetTypeAdapter_Factory implements Factory<DiscountTargetTypeAdapter> {
  @Override
  public DiscountTargetTypeAdapter get() {
    return newInstance();
  }

  public static DiscountTargetTypeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountTargetTypeAdapter newInstance() {
    return new DiscountTargetTypeAdapter();
  }

  private static final class InstanceHolder {
    private static final DiscountTargetTypeAdapter_Factory INSTANCE = new DiscountTargetTypeAdapter_Factory();
  }
}
