/*
 * Dagger factory for CoverShotAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.user;

import dagger.internal.Factory;

public final class CoverShotAdapter_Factory implements Factory<CoverShotAdapter> {
  @Override
  public CoverShotAdapter get() {
    return newInstance();
  }

  public static CoverShotAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoverShotAdapter newInstance() {
    return new CoverShotAdapter();
  }

  private static final class InstanceHolder {
    private static final CoverShotAdapter_Factory INSTANCE = new CoverShotAdapter_Factory();
  }
}
