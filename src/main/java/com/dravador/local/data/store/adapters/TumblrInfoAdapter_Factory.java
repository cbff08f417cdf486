/*
 * Dagger factory for TumblrInfoAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class TumblrInfoAdapter_Factory implements Factory<TumblrInfoAdapter> {
  @Override
  public TumblrInfoAdapter get() {
    return newInstance();
  }

  public static TumblrInfoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TumblrInfoAdapter newInstance() {
    return new TumblrInfoAdapter();
  }

  private static final class InstanceHolder {
    private static final TumblrInfoAdapter_Factory INSTANCE = new TumblrInfoAdapter_Factory();
  }
}
