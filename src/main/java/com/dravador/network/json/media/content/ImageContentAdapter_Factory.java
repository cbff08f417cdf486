/*
 * Gives Dagger one shared, lazily made factory whose get returns a new ImageContentAdapter each
 * time, since the adapter needs no dependencies.
 */
package com.dravador.network.json.media.content;

import dagger.internal.Factory;

public final class ImageContentAdapter_Factory implements Factory<ImageContentAdapter> {
  @Override
  public ImageContentAdapter get() {
    return newInstance();
  }

  public static ImageContentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageContentAdapter newInstance() {
    return new ImageContentAdapter();
  }

  /**
   * The JVM initializes this on first use, exactly once.
   */
  private static final class InstanceHolder {
    private static final ImageContentAdapter_Factory INSTANCE = new ImageContentAdapter_Factory();
  }
}
