/*
 * Dagger factory for FeedImageAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

public final class FeedImageAdapter_Factory implements Factory<FeedImageAdapter> {
  @Override
  public FeedImageAdapter get() {
    return newInstance();
  }

  public static FeedImageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedImageAdapter newInstance() {
    return new FeedImageAdapter();
  }

  private static final class InstanceHolder {
    private static final FeedImageAdapter_Factory INSTANCE = new FeedImageAdapter_Factory();
  }
}
