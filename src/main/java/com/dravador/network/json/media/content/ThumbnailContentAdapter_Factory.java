/*
 * Gives Dagger one shared, lazily made factory whose get returns a new ThumbnailContentAdapter on
 * each call, as the adapter takes no dependencies.
 */
package com.dravador.network.json.media.content;

import dagger.internal.Factory;

public final class ThumbnailContentAdapter_Factory implements Factory<ThumbnailContentAdapter> {
  @Override
  public ThumbnailContentAdapter get() {
    return newInstance();
  }

  public static ThumbnailContentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThumbnailContentAdapter newInstance() {
    return new ThumbnailContentAdapter();
  }

  /**
   * The JVM initializes this holder on first use, exactly once.
   */
  private static final class InstanceHolder {
    private static final ThumbnailContentAdapter_Factory INSTANCE = new ThumbnailContentAdapter_Factory();
  }
}
