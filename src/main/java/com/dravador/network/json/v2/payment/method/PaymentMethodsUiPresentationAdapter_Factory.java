/*
 * Dagger factory for PaymentMethodsUiPresentationAdapter: get() builds a new one from its no-
 * argument constructor on every call.
 */
package com.dravador.network.json.v2.payment.method;

import dagger.internal.Factory;

public final class PaymentMethodsUiPresentationAdapter_Factory implements Factory<PaymentMethodsUiPresentationAdapter> {
  @Override
  public PaymentMethodsUiPresentationAdapter get() {
    return newInstance();
  }

  public static PaymentMethodsUiPresentationAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodsUiPresentationAdapter newInstance() {
    return new PaymentMethodsUiPresentationAdapter();
  }

  private static final class InstanceHolder {
    private static final PaymentMethodsUiPresentationAdapter_Factory INSTANCE = new PaymentMethodsUiPresentationAdapter_Factory();
  }
}
