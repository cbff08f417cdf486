/*
 * Dagger factory for OverlayMediaContentAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

public final class OverlayMediaContentAdapter_Factory implements Factory<OverlayMediaContentAdapter> {
  @Override
  public OverlayMediaContentAdapter get() {
    return newInstance();
  }

  public static OverlayMediaContentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OverlayMediaContentAdapter newInstance() {
    return new OverlayMediaContentAdapter();
  }

  private static final class InstanceHolder {
    private static final OverlayMediaContentAdapter_Factory INSTANCE = new OverlayMediaContentAdapter_Factory();
  }
}
