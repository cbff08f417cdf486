/*
 * Dagger factory for StatusAdapter: create() always returns the one static factory, and get()
 * builds a new StatusAdapter on each call.
 */
package com.dravador.network.json.v2.payment.method;

import dagger.internal.Factory;

public final class StatusAdapter_Factory implements Factory<StatusAdapter> {
  private static final StatusAdapter_Factory INSTANCE = new StatusAdapter_Factory();

  @Override
  public StatusAdapter get() {
    return newInstance();
  }

  public static StatusAdapter_Factory create() {
    return INSTANCE;
  }

  public static StatusAdapter newInstance() {
    return new StatusAdapter();
  }
}
