/*
 * Dagger factory for PinterestInfoAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class PinterestInfoAdapter_Factory implements Factory<PinterestInfoAdapter> {
  @Override
  public PinterestInfoAdapter get() {
    return newInstance();
  }

  public static PinterestInfoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PinterestInfoAdapter newInstance() {
    return new PinterestInfoAdapter();
  }

  private static final class InstanceHolder {
    private static final PinterestInfoAdapter_Factory INSTANCE = new PinterestInfoAdapter_Factory();
  }
}
