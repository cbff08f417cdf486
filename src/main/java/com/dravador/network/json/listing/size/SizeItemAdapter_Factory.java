/*
 * Supplies SizeItemAdapter, which takes no dependencies. Every get() yields a new adapter, and
 * create() returns a single factory created on first use.
 */
package com.dravador.network.json.listing.size;

import dagger.internal.Factory;

public final class SizeItemAdapter_Factory implements Factory<SizeItemAdapter> {
  @Override
  public SizeItemAdapter get() {
    return newInstance();
  }

  public static SizeItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SizeItemAdapter newInstance() {
    return new SizeItemAdapter();
  }

  private static final class InstanceHolder {
    private static final SizeItemAdapter_Factory INSTANCE = new SizeItemAdapter_Factory();
  }
}
