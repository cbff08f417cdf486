/*
 * Dagger factory for PayPalMetaAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.v2.payment.method;

import dagger.internal.Factory;

public final class PayPalMetaAdapter_Factory implements Factory<PayPalMetaAdapter> {
  @Override
  public PayPalMetaAdapter get() {
    return newInstance();
  }

  public static PayPalMetaAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayPalMetaAdapter newInstance() {
    return new PayPalMetaAdapter();
  }

  private static final class InstanceHolder {
    private static final PayPalMetaAdapter_Factory INSTANCE = new PayPalMetaAdapter_Factory();
  }
}
