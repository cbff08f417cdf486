/*
 * Dagger factory for PaymentMethodContainerAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.v2.payment.method;

import dagger.internal.Factory;

public final class PaymentMethodContainerAdapter_Factory implements Factory<PaymentMethodContainerAdapter> {
  @Override
  public PaymentMethodContainerAdapter get() {
    return newInstance();
  }

  public static PaymentMethodContainerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodContainerAdapter newInstance() {
    return new PaymentMethodContainerAdapter();
  }

  private static final class InstanceHolder {
    private static final PaymentMethodContainerAdapter_Factory INSTANCE = new PaymentMethodContainerAdapter_Factory();
  }
}
