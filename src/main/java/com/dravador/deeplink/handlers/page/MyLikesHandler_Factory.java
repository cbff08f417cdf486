/*
 * Dagger factory for MyLikesHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class MyLikesHandler_Factory implements Factory<MyLikesHandler> {
  @Override
  public MyLikesHandler get() {
    return newInstance();
  }

  public static MyLikesHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyLikesHandler newInstance() {
    return new MyLikesHandler();
  }

  private static final class InstanceHolder {
    private static final MyLikesHandler_Factory INSTANCE = new MyLikesHandler_Factory();
  }
}
