/*
 * Dagger factory for PollIdDataAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.livestream.polls;

import dagger.internal.Factory;

public final class PollIdDataAdapter_Factory implements Factory<PollIdDataAdapter> {
  @Override
  public PollIdDataAdapter get() {
    return newInstance();
  }

  public static PollIdDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PollIdDataAdapter newInstance() {
    return new PollIdDataAdapter();
  }

  private static final class InstanceHolder {
    private static final PollIdDataAdapter_Factory INSTANCE = new PollIdDataAdapter_Factory();
  }
}
