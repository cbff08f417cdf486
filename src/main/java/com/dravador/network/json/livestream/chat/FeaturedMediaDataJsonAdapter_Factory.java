/*
 * Dagger factory for FeaturedMediaDataJsonAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

public final class FeaturedMediaDataJsonAdapter_Factory implements Factory<FeaturedMediaDataJsonAdapter> {
  @Override
  public FeaturedMediaDataJsonAdapter get() {
    return newInstance();
  }

  public static FeaturedMediaDataJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeaturedMediaDataJsonAdapter newInstance() {
    return new FeaturedMediaDataJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final FeaturedMediaDataJsonAdapter_Factory INSTANCE = new FeaturedMediaDataJsonAdapter_Factory();
  }
}
