/*
 * Dagger factory for PaymentCcLabelsAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class PaymentCcLabelsAdapter_Factory implements Factory<PaymentCcLabelsAdapter> {
  @Override
  public PaymentCcLabelsAdapter get() {
    return newInstance();
  }

  public static PaymentCcLabelsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentCcLabelsAdapter newInstance() {
    return new PaymentCcLabelsAdapter();
  }

  private static final class InstanceHolder {
    private static final PaymentCcLabelsAdapter_Factory INSTANCE = new PaymentCcLabelsAdapter_Factory();
  }
}
