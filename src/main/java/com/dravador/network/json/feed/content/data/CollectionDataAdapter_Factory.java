/*
 * Dagger factory for CollectionDataAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

public final class CollectionDataAdapter_Factory implements Factory<CollectionDataAdapter> {
  @Override
  public CollectionDataAdapter get() {
    return newInstance();
  }

  public static CollectionDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectionDataAdapter newInstance() {
    return new CollectionDataAdapter();
  }

  private static final class InstanceHolder {
    private static final CollectionDataAdapter_Factory INSTANCE = new CollectionDataAdapter_Factory();
  }
}
