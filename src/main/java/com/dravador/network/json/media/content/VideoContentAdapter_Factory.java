/*
 * Gives Dagger one shared, lazily made factory whose get returns a new VideoContentAdapter each
 * time, as the adapter needs no dependencies.
 */
package com.dravador.network.json.media.content;

import dagger.internal.Factory;

public final class VideoContentAdapter_Factory implements Factory<VideoContentAdapter> {
  @Override
  public VideoContentAdapter get() {
    return newInstance();
  }

  public static VideoContentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoContentAdapter newInstance() {
    return new VideoContentAdapter();
  }

  /**
   * The JVM initializes this on first use, exactly once.
   */
  private static final class InstanceHolder {
    private static final VideoContentAdapter_Factory INSTANCE = new VideoContentAdapter_Factory();
  }
}
