/*
 * Dagger factory for MethodTypeAdapter: create() returns one eagerly built shared factory, while
 * get() constructs a fresh MethodTypeAdapter on every call.
 */
package com.dravador.network.json.v2.payment.method;

import dagger.internal.Factory;

public final class MethodTypeAdapter_Factory implements Factory<MethodTypeAdapter> {
  private static final MethodTypeAdapter_Factory INSTANCE = new MethodTypeAdapter_Factory();

  @Override
  public MethodTypeAdapter get() {
    return newInstance();
  }

  public static MethodTypeAdapter_Factory create() {
    return INSTANCE;
  }

  public static MethodTypeAdapter newInstance() {
    return new MethodTypeAdapter();
  }
}
