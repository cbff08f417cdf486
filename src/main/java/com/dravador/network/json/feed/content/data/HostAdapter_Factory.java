/*
 * Dagger factory for HostAdapter: get() builds a new one from its no-argument constructor on every
 * call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

public final class HostAdapter_Factory implements Factory<HostAdapter> {
  @Override
  public HostAdapter get() {
    return newInstance();
  }

  public static HostAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HostAdapter newInstance() {
    return new HostAdapter();
  }

  private static final class InstanceHolder {
    private static final HostAdapter_Factory INSTANCE = new HostAdapter_Factory();
  }
}
