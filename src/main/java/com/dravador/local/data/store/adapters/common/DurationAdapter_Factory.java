package com.dravador.local.data.store.adapters.common;

import dagger.internal.Factory;

/**
 * get() never caches, so each injection receives its own DurationAdapter; only the factory
 * itself is shared.
 */
public final class DurationAdapter_Factory implements Factory<DurationAdapter> {
  @Override
  public DurationAdapter get() {
    return newInstance();
  }

  /**
   * Returns one process-wide factory instance, created lazily through the holder class below.
   */
  public static DurationAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DurationAdapter newInstance() {
    return new DurationAdapter();
  }

  private static final class InstanceHolder {
    private static final DurationAdapter_Factory INSTANCE = new DurationAdapter_Factory();
  }
}
