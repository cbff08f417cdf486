/*
 * Dagger factory for AdyenProviderDataAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.v2.payment.provider;

import dagger.internal.Factory;

public final class AdyenProviderDataAdapter_Factory implements Factory<AdyenProviderDataAdapter> {
  @Override
  public AdyenProviderDataAdapter get() {
    return newInstance();
  }

  public static AdyenProviderDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdyenProviderDataAdapter newInstance() {
    return new AdyenProviderDataAdapter();
  }

  private static final class InstanceHolder {
    private static final AdyenProviderDataAdapter_Factory INSTANCE = new AdyenProviderDataAdapter_Factory();
  }
}
