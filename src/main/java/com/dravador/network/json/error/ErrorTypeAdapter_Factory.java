/*
 * Dagger factory for ErrorTypeAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.error;

import dagger.internal.Factory;

public final class ErrorTypeAdapter_Factory implements Factory<ErrorTypeAdapter> {
  @Override
  public ErrorTypeAdapter get() {
    return newInstance();
  }

  public static ErrorTypeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorTypeAdapter newInstance() {
    return new ErrorTypeAdapter();
  }

  private static final class InstanceHolder {
    private static final ErrorTypeAdapter_Factory INSTANCE = new ErrorTypeAdapter_Factory();
  }
}
