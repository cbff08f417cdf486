/*
 * Dagger factory for CountryOfOriginAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class CountryOfOriginAdapter_Factory implements Factory<CountryOfOriginAdapter> {
  @Override
  public CountryOfOriginAdapter get() {
    return newInstance();
  }

  public static CountryOfOriginAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountryOfOriginAdapter newInstance() {
    return new CountryOfOriginAdapter();
  }

  private static final class InstanceHolder {
    private static final CountryOfOriginAdapter_Factory INSTANCE = new CountryOfOriginAdapter_Factory();
  }
}
