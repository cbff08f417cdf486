/*
 * Dagger factory for PollResponseAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.json.livestream.polls;

import dagger.internal.Factory;

public final class PollResponseAdapter_Factory implements Factory<PollResponseAdapter> {
  @Override
  public PollResponseAdapter get() {
    return newInstance();
  }

  public static PollResponseAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PollResponseAdapter newInstance() {
    return new PollResponseAdapter();
  }

  private static final class InstanceHolder {
    private static final PollResponseAdapter_Factory INSTANCE = new PollResponseAdapter_Factory();
  }
}
