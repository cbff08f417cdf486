/*
 * Dagger factory for VenmoMetaAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.v2.payment.method;

import dagger.internal.Factory;

public final class VenmoMetaAdapter_Factory implements Factory<VenmoMetaAdapter> {
  @Override
  public VenmoMetaAdapter get() {
    return newInstance();
  }

  public static VenmoMetaAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VenmoMetaAdapter newInstance() {
    return new VenmoMetaAdapter();
  }

  private static final class InstanceHolder {
    private static final VenmoMetaAdapter_Factory INSTANCE = new VenmoMetaAdapter_Factory();
  }
}
