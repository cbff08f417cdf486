/*
 * Dagger factory for PercentageProgressAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.closetstats;

import dagger.internal.Factory;

public final class PercentageProgressAdapter_Factory implements Factory<PercentageProgressAdapter> {
  @Override
  public PercentageProgressAdapter get() {
    return newInstance();
  }

  public static PercentageProgressAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PercentageProgressAdapter newInstance() {
    return new PercentageProgressAdapter();
  }

  private static final class InstanceHolder {
    private static final PercentageProgressAdapter_Factory INSTANCE = new PercentageProgressAdapter_Factory();
  }
}
