/*
 * Dagger factory for StoryServerStatusAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

public final class StoryServerStatusAdapter_Factory implements Factory<StoryServerStatusAdapter> {
  @Override
  public StoryServerStatusAdapter get() {
    return newInstance();
  }

  public static StoryServerStatusAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoryServerStatusAdapter newInstance() {
    return new StoryServerStatusAdapter();
  }

  private static final class InstanceHolder {
    private static final StoryServerStatusAdapter_Factory INSTANCE = new StoryServerStatusAdapter_Factory();
  }
}
