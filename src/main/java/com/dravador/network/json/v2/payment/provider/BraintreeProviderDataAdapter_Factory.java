/*
 * Dagger factory for BraintreeProviderDataAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.v2.payment.provider;

import dagger.internal.Factory;

public final class BraintreeProviderDataAdapter_Factory implements Factory<BraintreeProviderDataAdapter> {
  @Override
  public BraintreeProviderDataAdapter get() {
    return newInstance();
  }

  public static BraintreeProviderDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BraintreeProviderDataAdapter newInstance() {
    return new BraintreeProviderDataAdapter();
  }

  private static final class InstanceHolder {
    private static final BraintreeProviderDataAdapter_Factory INSTANCE = new BraintreeProviderDataAdapter_Factory();
  }
}
