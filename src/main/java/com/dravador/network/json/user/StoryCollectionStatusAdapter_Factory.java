/*
 * Dagger factory for StoryCollectionStatusAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.user;

import dagger.internal.Factory;

public final class StoryCollectionStatusAdapter_Factory implements Factory<StoryCollectionStatusAdapter> {
  @Override
  public StoryCollectionStatusAdapter get() {
    return newInstance();
  }

  public static StoryCollectionStatusAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoryCollectionStatusAdapter newInstance() {
    return new StoryCollectionStatusAdapter();
  }

  private static final class InstanceHolder {
    private static final StoryCollectionStatusAdapter_Factory INSTANCE = new StoryCollectionStatusAdapter_Factory();
  }
}
