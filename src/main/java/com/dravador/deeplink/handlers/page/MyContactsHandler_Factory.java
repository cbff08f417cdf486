/*
 * Dagger factory for MyContactsHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class MyContactsHandler_Factory implements Factory<MyContactsHandler> {
  @Override
  public MyContactsHandler get() {
    return newInstance();
  }

  public static MyContactsHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyContactsHandler newInstance() {
    return new MyContactsHandler();
  }

  private static final class InstanceHolder {
    private static final MyContactsHandler_Factory INSTANCE = new MyContactsHandler_Factory();
  }
}
