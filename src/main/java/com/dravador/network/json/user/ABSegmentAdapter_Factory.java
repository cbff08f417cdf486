/*
 * Dagger factory for ABSegmentAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.user;

import dagger.internal.Factory;

public final class ABSegmentAdapter_Factory implements Factory<ABSegmentAdapter> {
  @Override
  public ABSegmentAdapter get() {
    return newInstance();
  }

  public static ABSegmentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ABSegmentAdapter newInstance() {
    return new ABSegmentAdapter();
  }

  private static final class InstanceHolder {
    private static final ABSegmentAdapter_Factory INSTANCE = new ABSegmentAdapter_Factory();
  }
}
