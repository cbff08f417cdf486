/*
 * Dagger factory for PollDetailsOptionAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.livestream.polls;

import dagger.internal.Factory;

public final class PollDetailsOptionAdapter_Factory implements Factory<PollDetailsOptionAdapter> {
  @Override
  public PollDetailsOptionAdapter get() {
    return newInstance();
  }

  public static PollDetailsOptionAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PollDetailsOptionAdapter newInstance() {
    return new PollDetailsOptionAdapter();
  }

  private static final class InstanceHolder {
    private static final PollDetailsOptionAdapter_Factory INSTANCE = new PollDetailsOptionAdapter_Factory();
  }
}
