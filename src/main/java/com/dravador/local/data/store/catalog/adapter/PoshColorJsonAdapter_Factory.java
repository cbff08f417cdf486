/*
 * Dagger factory for PoshColorJsonAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

public final class PoshColorJsonAdapter_Factory implements Factory<PoshColorJsonAdapter> {
  @Override
  public PoshColorJsonAdapter get() {
    return newInstance();
  }

  public static PoshColorJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PoshColorJsonAdapter newInstance() {
    return new PoshColorJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final PoshColorJsonAdapter_Factory INSTANCE = new PoshColorJsonAdapter_Factory();
  }
}
