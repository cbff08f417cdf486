/*
 * Dagger factory for DepartmentHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class DepartmentHandler_Factory implements Factory<DepartmentHandler> {
  @Override
  public DepartmentHandler get() {
    return newInstance();
  }

  public static DepartmentHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DepartmentHandler newInstance() {
    return new DepartmentHandler();
  }

  private static final class InstanceHolder {
    private static final DepartmentHandler_Factory INSTANCE = new DepartmentHandler_Factory();
  }
}
