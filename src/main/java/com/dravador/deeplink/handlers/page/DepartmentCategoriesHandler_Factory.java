/*
 * Dagger factory for DepartmentCategoriesHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class DepartmentCategoriesHandler_Factory implements Factory<DepartmentCategoriesHandler> {
  @Override
  public DepartmentCategoriesHandler get() {
    return newInstance();
  }

  public static DepartmentCategoriesHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DepartmentCategoriesHandler newInstance() {
    return new DepartmentCategoriesHandler();
  }

  private static final class InstanceHolder {
    private static final DepartmentCategoriesHandler_Factory INSTANCE = new DepartmentCategoriesHandler_Factory();
  }
}
