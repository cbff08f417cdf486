/*
 * Dagger factory for PromotionContextAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.listing.promotion;

import dagger.internal.Factory;

public final class PromotionContextAdapter_Factory implements Factory<PromotionContextAdapter> {
  @Override
  public PromotionContextAdapter get() {
    return newInstance();
  }

  public static PromotionContextAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotionContextAdapter newInstance() {
    return new PromotionContextAdapter();
  }

  private static final class InstanceHolder {
    private static final PromotionContextAdapter_Factory INSTANCE = new PromotionContextAdapter_Factory();
  }
}
