/*
 * Dagger factory for AppAdapter: get() builds a new one from its no-argument constructor on every
 * call.
 */
package com.dravador.network.json.tracking;

import dagger.internal.Factory;

public final class AppAdapter_Factory implements Factory<AppAdapter> {
  @Override
  public AppAdapter get() {
    return newInstance();
  }

  public static AppAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppAdapter newInstance() {
    return new AppAdapter();
  }

  private static final class InstanceHolder {
    private static final AppAdapter_Factory INSTANCE = new AppAdapter_Factory();
  }
}
