/*
 * Creates OverlayCenterAdapter objects, which need no dependencies; get() builds a new one per
 * call, while create() hands back one shared factory.
 */
package com.dravador.network.json.media.overlay;

import dagger.internal.Factory;

public final class OverlayCenterAdapter_Factory implements Factory<OverlayCenterAdapter> {
  @Override
  public OverlayCenterAdapter get() {
    return newInstance();
  }

  public static OverlayCenterAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OverlayCenterAdapter newInstance() {
    return new OverlayCenterAdapter();
  }

  /**
   * Loaded only when create() first runs, so class initialization builds INSTANCE once, even
   * across threads.
   */
  private static final class InstanceHolder {
    private static final OverlayCenterAdapter_Factory INSTANCE = new OverlayCenterAdapter_Factory();
  }
}
