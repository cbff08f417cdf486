/*
 * Dagger factory for PinterestBoardAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class PinterestBoardAdapter_Factory implements Factory<PinterestBoardAdapter> {
  @Override
  public PinterestBoardAdapter get() {
    return newInstance();
  }

  public static PinterestBoardAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PinterestBoardAdapter newInstance() {
    return new PinterestBoardAdapter();
  }

  private static final class InstanceHolder {
    private static final PinterestBoardAdapter_Factory INSTANCE = new PinterestBoardAdapter_Factory();
  }
}
