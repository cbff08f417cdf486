/*
 * Dagger factory for FilterRepositoryImpl: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.repository.v2.filter;

import dagger.internal.Factory;

public final class FilterRepositoryImpl_Factory implements Factory<FilterRepositoryImpl> {
  @Override
  public FilterRepositoryImpl get() {
    return newInstance();
  }

  public static FilterRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterRepositoryImpl newInstance() {
    return new FilterRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final FilterRepositoryImpl_Factory INSTANCE = new FilterRepositoryImpl_Factory();
  }
}
