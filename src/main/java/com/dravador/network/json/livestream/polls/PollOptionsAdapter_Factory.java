/*
 * Dagger factory for PollOptionsAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.json.livestream.polls;

import dagger.internal.Factory;

public final class PollOptionsAdapter_Factory implements Factory<PollOptionsAdapter> {
  @Override
  public PollOptionsAdapter get() {
    return newInstance();
  }

  public static PollOptionsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PollOptionsAdapter newInstance() {
    return new PollOptionsAdapter();
  }

  private static final class InstanceHolder {
    private static final PollOptionsAdapter_Factory INSTANCE = new PollOptionsAdapter_Factory();
  }
}
