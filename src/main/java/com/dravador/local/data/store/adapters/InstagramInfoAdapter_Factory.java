/*
 * Dagger factory for InstagramInfoAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class InstagramInfoAdapter_Factory implements Factory<InstagramInfoAdapter> {
  @Override
  public InstagramInfoAdapter get() {
    return newInstance();
  }

  public static InstagramInfoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstagramInfoAdapter newInstance() {
    return new InstagramInfoAdapter();
  }

  private static final class InstanceHolder {
    private static final InstagramInfoAdapter_Factory INSTANCE = new InstagramInfoAdapter_Factory();
  }
}
