/*
 * Dagger factory for GlobalFeaturesJsonAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.local.data.store.catalog.adapter;

import dagger.internal.Factory;

public final class GlobalFeaturesJsonAdapter_Factory implements Factory<GlobalFeaturesJsonAdapter> {
  @Override
  public GlobalFeaturesJsonAdapter get() {
    return newInstance();
  }

  public static GlobalFeaturesJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GlobalFeaturesJsonAdapter newInstance() {
    return new GlobalFeaturesJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final GlobalFeaturesJsonAdapter_Factory INSTANCE = new GlobalFeaturesJsonAdapter_Factory();
  }
}
