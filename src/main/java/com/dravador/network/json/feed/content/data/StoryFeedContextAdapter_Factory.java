/*
 * Dagger factory for StoryFeedContextAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

public final class StoryFeedContextAdapter_Factory implements Factory<StoryFeedContextAdapter> {
  @Override
  public StoryFeedContextAdapter get() {
    return newInstance();
  }

  public static StoryFeedContextAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoryFeedContextAdapter newInstance() {
    return new StoryFeedContextAdapter();
  }

  private static final class InstanceHolder {
    private static final StoryFeedContextAdapter_Factory INSTANCE = new StoryFeedContextAdapter_Factory();
  }
}
