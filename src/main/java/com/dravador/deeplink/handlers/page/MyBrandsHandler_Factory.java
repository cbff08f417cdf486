/*
 * Dagger factory for MyBrandsHandler: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class MyBrandsHandler_Factory implements Factory<MyBrandsHandler> {
  @Override
  public MyBrandsHandler get() {
    return newInstance();
  }

  public static MyBrandsHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyBrandsHandler newInstance() {
    return new MyBrandsHandler();
  }

  private static final class InstanceHolder {
    private static final MyBrandsHandler_Factory INSTANCE = new MyBrandsHandler_Factory();
  }
}
