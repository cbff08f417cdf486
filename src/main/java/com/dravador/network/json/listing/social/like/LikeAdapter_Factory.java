/*
 * Hands Dagger a single lazily created factory whose get builds a new LikeAdapter on every call,
 * with no dependencies to resolve.
 */
package com.dravador.network.json.listing.social.like;

import dagger.internal.Factory;

public final class LikeAdapter_Factory implements Factory<LikeAdapter> {
  @Override
  public LikeAdapter get() {
    return newInstance();
  }

  public static LikeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LikeAdapter newInstance() {
    return new LikeAdapter();
  }

  /**
   * Class initialization creates INSTANCE once, on first access from create.
   */
  private static final class InstanceHolder {
    private static final LikeAdapter_Factory INSTANCE = new LikeAdapter_Factory();
  }
}
