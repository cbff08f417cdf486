/*
 * Dagger factory for DeliveryTypeAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.json.shipping.options;

import dagger.internal.Factory;

public final class DeliveryTypeAdapter_Factory implements Factory<DeliveryTypeAdapter> {
  @Override
  public DeliveryTypeAdapter get() {
    return newInstance();
  }

  public static DeliveryTypeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryTypeAdapter newInstance() {
    return new DeliveryTypeAdapter();
  }

  private static final class InstanceHolder {
    private static final DeliveryTypeAdapter_Factory INSTANCE = new DeliveryTypeAdapter_Factory();
  }
}
