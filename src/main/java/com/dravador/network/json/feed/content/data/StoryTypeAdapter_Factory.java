/*
 * Dagger factory for StoryTypeAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

public final class StoryTypeAdapter_Factory implements Factory<StoryTypeAdapter> {
  @Override
  public StoryTypeAdapter get() {
    return newInstance();
  }

  public static StoryTypeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoryTypeAdapter newInstance() {
    return new StoryTypeAdapter();
  }

  private static final class InstanceHolder {
    private static final StoryTypeAdapter_Factory INSTANCE = new StoryTypeAdapter_Factory();
  }
}
