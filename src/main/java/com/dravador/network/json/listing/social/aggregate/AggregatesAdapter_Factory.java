/*
 * Supplies AggregatesAdapter objects to Dagger through one shared factory that is created lazily;
 * each get call builds a fresh adapter, which needs no dependencies.
 */
package com.dravador.network.json.listing.social.aggregate;

import dagger.internal.Factory;

public final class AggregatesAdapter_Factory implements Factory<AggregatesAdapter> {
  @Override
  public AggregatesAdapter get() {
    return newInstance();
  }

  public static AggregatesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AggregatesAdapter newInstance() {
    return new AggregatesAdapter();
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, only once, when create first touches it,
   * with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final AggregatesAdapter_Factory INSTANCE = new AggregatesAdapter_Factory();
  }
}
