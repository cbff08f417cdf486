/*
 * Dagger factory for MyInteractionsHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class MyInteractionsHandler_Factory implements Factory<MyInteractionsHandler> {
  @Override
  public MyInteractionsHandler get() {
    return newInstance();
  }

  public static MyInteractionsHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyInteractionsHandler newInstance() {
    return new MyInteractionsHandler();
  }

  private static final class InstanceHolder {
    private static final MyInteractionsHandler_Factory INSTANCE = new MyInteractionsHandler_Factory();
  }
}
