/*
 * Dagger factory for GooglePayMetaAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.json.v2.payment.method;

import dagger.internal.Factory;

public final class GooglePayMetaAdapter_Factory implements Factory<GooglePayMetaAdapter> {
  @Override
  public GooglePayMetaAdapter get() {
    return newInstance();
  }

  public static GooglePayMetaAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GooglePayMetaAdapter newInstance() {
    return new GooglePayMetaAdapter();
  }

  private static final class InstanceHolder {
    private static final GooglePayMetaAdapter_Factory INSTANCE = new GooglePayMetaAdapter_Factory();
  }
}
