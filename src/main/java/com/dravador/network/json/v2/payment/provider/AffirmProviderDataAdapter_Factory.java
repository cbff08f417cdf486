/*
 * Dagger factory for AffirmProviderDataAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.v2.payment.provider;

import dagger.internal.Factory;

public final class AffirmProviderDataAdapter_Factory implements Factory<AffirmProviderDataAdapter> {
  @Override
  public AffirmProviderDataAdapter get() {
    return newInstance();
  }

  public static AffirmProviderDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AffirmProviderDataAdapter newInstance() {
    return new AffirmProviderDataAdapter();
  }

  private static final class InstanceHolder {
    private static final AffirmProviderDataAdapter_Factory INSTANCE = new AffirmProviderDataAdapter_Factory();
  }
}
