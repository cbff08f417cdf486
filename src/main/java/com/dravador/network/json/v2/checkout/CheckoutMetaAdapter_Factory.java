/*
 * Dagger factory for CheckoutMetaAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.json.v2.checkout;

import dagger.internal.Factory;

public final class CheckoutMetaAdapter_Factory implements Factory<CheckoutMetaAdapter> {
  @Override
  public CheckoutMetaAdapter get() {
    return newInstance();
  }

  public static CheckoutMetaAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckoutMetaAdapter newInstance() {
    return new CheckoutMetaAdapter();
  }

  private static final class InstanceHolder {
    private static final CheckoutMetaAdapter_Factory INSTANCE = new CheckoutMetaAdapter_Factory();
  }
}
