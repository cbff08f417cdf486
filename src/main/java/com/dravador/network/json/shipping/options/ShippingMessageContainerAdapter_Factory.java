/*
 * Dagger factory for ShippingMessageContainerAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.shipping.options;

import dagger.internal.Factory;

public final class ShippingMessageContainerAdapter_Factory implements Factory<ShippingMessageContainerAdapter> {
  @Override
  public ShippingMessageContainerAdapter get() {
    return newInstance();
  }

  public static ShippingMessageContainerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShippingMessageContainerAdapter newInstance() {
    return new ShippingMessageContainerAdapter();
  }

  private static final class InstanceHolder {
    private static final ShippingMessageContainerAdapter_Factory INSTANCE = new ShippingMessageContainerAdapter_Factory();
  }
}
