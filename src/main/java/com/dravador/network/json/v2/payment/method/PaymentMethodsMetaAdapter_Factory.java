/*
 * Dagger factory for PaymentMethodsMetaAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.v2.payment.method;

import dagger.internal.Factory;

public final class PaymentMethodsMetaAdapter_Factory implements Factory<PaymentMethodsMetaAdapter> {
  @Override
  public PaymentMethodsMetaAdapter get() {
    return newInstance();
  }

  public static PaymentMethodsMetaAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodsMetaAdapter newInstance() {
    return new PaymentMethodsMetaAdapter();
  }

  private static final class InstanceHolder {
    private static final PaymentMethodsMetaAdapter_Factory INSTANCE = new PaymentMethodsMetaAdapter_Factory();
  }
}
