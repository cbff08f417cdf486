/*
 * Supplies CategoryAdapter instances, which take no dependencies, and get returns a new one on
 * each call.
 */
package com.dravador.network.json.listing.catalog;

import dagger.internal.Factory;

public final class CategoryAdapter_Factory implements Factory<CategoryAdapter> {

  @Override
  public CategoryAdapter get() {
    return newInstance();
  }

  public static CategoryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryAdapter newInstance() {
    return new CategoryAdapter();
  }

  /**
   * The shared factory is built on the first create call, through JVM class initialisation, which
   * runs once.
   */
  private static final class InstanceHolder {
    private static final CategoryAdapter_Factory INSTANCE = new CategoryAdapter_Factory();
  }
}
