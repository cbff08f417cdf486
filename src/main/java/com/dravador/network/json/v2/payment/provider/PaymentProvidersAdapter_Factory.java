/*
 * Dagger factory for PaymentProvidersAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.v2.payment.provider;

import dagger.internal.Factory;

public final class PaymentProvidersAdapter_Factory implements Factory<PaymentProvidersAdapter> {
  @Override
  public PaymentProvidersAdapter get() {
    return newInstance();
  }

  public static PaymentProvidersAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentProvidersAdapter newInstance() {
    return new PaymentProvidersAdapter();
  }

  private static final class InstanceHolder {
    private static final PaymentProvidersAdapter_Factory INSTANCE = new PaymentProvidersAdapter_Factory();
  }
}
