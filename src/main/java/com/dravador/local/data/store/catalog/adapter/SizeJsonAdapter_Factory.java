/*
 * Dagger factory for SizeJsonAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

public final class SizeJsonAdapter_Factory implements Factory<SizeJsonAdapter> {
  @Override
  public SizeJsonAdapter get() {
    return newInstance();
  }

  public static SizeJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SizeJsonAdapter newInstance() {
    return new SizeJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final SizeJsonAdapter_Factory INSTANCE = new SizeJsonAdapter_Factory();
  }
}
