/*
 * Dagger factory for FacebookInfoAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class FacebookInfoAdapter_Factory implements Factory<FacebookInfoAdapter> {
  @Override
  public FacebookInfoAdapter get() {
    return newInstance();
  }

  public static FacebookInfoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FacebookInfoAdapter newInstance() {
    return new FacebookInfoAdapter();
  }

  private static final class InstanceHolder {
    private static final FacebookInfoAdapter_Factory INSTANCE = new FacebookInfoAdapter_Factory();
  }
}
