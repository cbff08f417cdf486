/*
 * Produces OverlaySizeAdapter objects, which need no dependencies: each get() call constructs a
 * fresh adapter, yet create() returns the same factory every time.
 */
package com.dravador.network.json.media.overlay;

import dagger.internal.Factory;

public final class OverlaySizeAdapter_Factory implements Factory<OverlaySizeAdapter> {
  @Override
  public OverlaySizeAdapter get() {
    return newInstance();
  }

  public static OverlaySizeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OverlaySizeAdapter newInstance() {
    return new OverlaySizeAdapter();
  }

  /**
   * This lazy holder builds INSTANCE on first access from create(), once, under the JVM's
   * class-initialization guarantee.
   */
  private static final class InstanceHolder {
    private static final OverlaySizeAdapter_Factory INSTANCE = new OverlaySizeAdapter_Factory();
  }
}
