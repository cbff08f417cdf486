/*
 * Dagger factory for FeedTextAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

public final class FeedTextAdapter_Factory implements Factory<FeedTextAdapter> {
  @Override
  public FeedTextAdapter get() {
    return newInstance();
  }

  public static FeedTextAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedTextAdapter newInstance() {
    return new FeedTextAdapter();
  }

  private static final class InstanceHolder {
    private static final FeedTextAdapter_Factory INSTANCE = new FeedTextAdapter_Factory();
  }
}
