/*
 * Supplies ClosetStatsAdapter instances to Dagger; the adapter takes no dependencies, so one
 * stateless factory is shared.
 */
package com.dravador.network.json.closetstats;

import dagger.internal.Factory;

public final class ClosetStatsAdapter_Factory implements Factory<ClosetStatsAdapter> {
  @Override
  public ClosetStatsAdapter get() {
    return newInstance();
  }

  public static ClosetStatsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClosetStatsAdapter newInstance() {
    return new ClosetStatsAdapter();
  }

  /**
   * The holder class delays creating the shared factory until create first reads it, and JVM class
   * initialization creates it once.
   */
  private static final class InstanceHolder {
    private static final ClosetStatsAdapter_Factory INSTANCE = new ClosetStatsAdapter_Factory();
  }
}
