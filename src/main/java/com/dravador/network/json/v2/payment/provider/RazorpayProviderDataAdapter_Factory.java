/*
 * Dagger factory for RazorpayProviderDataAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.v2.payment.provider;

import dagger.internal.Factory;

public final class RazorpayProviderDataAdapter_Factory implements Factory<RazorpayProviderDataAdapter> {
  @Override
  public RazorpayProviderDataAdapter get() {
    return newInstance();
  }

  public static RazorpayProviderDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RazorpayProviderDataAdapter newInstance() {
    return new RazorpayProviderDataAdapter();
  }

  private static final class InstanceHolder {
    private static final RazorpayProviderDataAdapter_Factory INSTANCE = new RazorpayProviderDataAdapter_Factory();
  }
}
