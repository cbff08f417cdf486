/*
 * Dagger factory for ShippingFlowTypeAdapter: create() returns one shared factory, while get()
 * builds a new adapter on every call.
 */
package com.dravador.network.json.v2.checkout;

import dagger.internal.Factory;

public final class ShippingFlowTypeAdapter_Factory implements Factory<ShippingFlowTypeAdapter> {
  /**
   * Built once when the class is initialised, since the factory holds no state.
   */
  private static final ShippingFlowTypeAdapter_Factory INSTANCE = new ShippingFlowTypeAdapter_Factory();

  @Override
  public ShippingFlowTypeAdapter get() {
    return newInstance();
  }

  public static ShippingFlowTypeAdapter_Factory create() {
    return INSTANCE;
  }

  public static ShippingFlowTypeAdapter newInstance() {
    return new ShippingFlowTypeAdapter();
  }
}
