/*
 * Dagger factory for FeedMoreAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.feed.content;

import dagger.internal.Factory;

public final class FeedMoreAdapter_Factory implements Factory<FeedMoreAdapter> {
  @Override
  public FeedMoreAdapter get() {
    return newInstance();
  }

  public static FeedMoreAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedMoreAdapter newInstance() {
    return new FeedMoreAdapter();
  }

  private static final class InstanceHolder {
    private static final FeedMoreAdapter_Factory INSTANCE = new FeedMoreAdapter_Factory();
  }
}
