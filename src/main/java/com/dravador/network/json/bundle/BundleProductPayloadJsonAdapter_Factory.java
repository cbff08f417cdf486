/*
 * Dagger factory for BundleProductPayloadJsonAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.bundle;

import dagger.internal.Factory;

public final class BundleProductPayloadJsonAdapter_Factory implements Factory<BundleProductPayloadJsonAdapter> {
  @Override
  public BundleProductPayloadJsonAdapter get() {
    return newInstance();
  }

  public static BundleProductPayloadJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BundleProductPayloadJsonAdapter newInstance() {
    return new BundleProductPayloadJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final BundleProductPayloadJsonAdapter_Factory INSTANCE = new BundleProductPayloadJsonAdapter_Factory();
  }
}
