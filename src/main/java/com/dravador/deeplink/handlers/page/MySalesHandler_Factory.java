/*
 * Dagger factory for MySalesHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class MySalesHandler_Factory implements Factory<MySalesHandler> {
  @Override
  public MySalesHandler get() {
    return newInstance();
  }

  public static MySalesHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MySalesHandler newInstance() {
    return new MySalesHandler();
  }

  private static final class InstanceHolder {
    private static final MySalesHandler_Factory INSTANCE = new MySalesHandler_Factory();
  }
}
