/*
 * Dagger factory for SystemInfoJsonAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

public final class SystemInfoJsonAdapter_Factory implements Factory<SystemInfoJsonAdapter> {
  @Override
  public SystemInfoJsonAdapter get() {
    return newInstance();
  }

  public static SystemInfoJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemInfoJsonAdapter newInstance() {
    return new SystemInfoJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final SystemInfoJsonAdapter_Factory INSTANCE = new SystemInfoJsonAdapter_Factory();
  }
}
