/*
 * Dagger factory for TwitterInfoAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class TwitterInfoAdapter_Factory implements Factory<TwitterInfoAdapter> {
  @Override
  public TwitterInfoAdapter get() {
    return newInstance();
  }

  public static TwitterInfoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TwitterInfoAdapter newInstance() {
    return new TwitterInfoAdapter();
  }

  private static final class InstanceHolder {
    private static final TwitterInfoAdapter_Factory INSTANCE = new TwitterInfoAdapter_Factory();
  }
}
