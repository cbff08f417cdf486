/*
 * Dagger factory for ErrorBodyAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.error;

import dagger.internal.Factory;

public final class ErrorBodyAdapter_Factory implements Factory<ErrorBodyAdapter> {
  @Override
  public ErrorBodyAdapter get() {
    return newInstance();
  }

  public static ErrorBodyAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorBodyAdapter newInstance() {
    return new ErrorBodyAdapter();
  }

  private static final class InstanceHolder {
    private static final ErrorBodyAdapter_Factory INSTANCE = new ErrorBodyAdapter_Factory();
  }
}
