/*
 * Dagger factory for PollOptionAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.livestream.polls;

import dagger.internal.Factory;

public final class PollOptionAdapter_Factory implements Factory<PollOptionAdapter> {
  @Override
  public PollOptionAdapter get() {
    return newInstance();
  }

  public static PollOptionAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PollOptionAdapter newInstance() {
    return new PollOptionAdapter();
  }

  private static final class InstanceHolder {
    private static final PollOptionAdapter_Factory INSTANCE = new PollOptionAdapter_Factory();
  }
}
