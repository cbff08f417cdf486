/*
 * Dagger factory for ReferringUserAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

public final class ReferringUserAdapter_Factory implements Factory<ReferringUserAdapter> {
  @Override
  public ReferringUserAdapter get() {
    return newInstance();
  }

  public static ReferringUserAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReferringUserAdapter newInstance() {
    return new ReferringUserAdapter();
  }

  private static final class InstanceHolder {
    private static final ReferringUserAdapter_Factory INSTANCE = new ReferringUserAdapter_Factory();
  }
}
