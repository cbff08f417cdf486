/*
 * Supplies DepartmentAdapter instances with no dependencies, one new object per get call, while
 * create always returns the same factory object.
 */
package com.dravador.network.json.listing.catalog;

import dagger.internal.Factory;

public final class DepartmentAdapter_Factory implements Factory<DepartmentAdapter> {

  @Override
  public DepartmentAdapter get() {
    return newInstance();
  }

  public static DepartmentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DepartmentAdapter newInstance() {
    return new DepartmentAdapter();
  }

  private static final class InstanceHolder {
    private static final DepartmentAdapter_Factory INSTANCE = new DepartmentAdapter_Factory();
  }
}
