/*
 * Dagger factory for CategoryDisplayOrderJsonAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

public final class CategoryDisplayOrderJsonAdapter_Factory implements Factory<CategoryDisplayOrderJsonAdapter> {
  @Override
  public CategoryDisplayOrderJsonAdapter get() {
    return newInstance();
  }

  public static CategoryDisplayOrderJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryDisplayOrderJsonAdapter newInstance() {
    return new CategoryDisplayOrderJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final CategoryDisplayOrderJsonAdapter_Factory INSTANCE = new CategoryDisplayOrderJsonAdapter_Factory();
  }
}
