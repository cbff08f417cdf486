/*
 * Supplies NativePromoBannerAdapter objects to Dagger through the no-argument constructor. create
 * returns one shared, stateless factory, while get produces a new adapter each time.
 */
package com.dravador.network.json.presentation.banner;

import dagger.internal.Factory;

public final class NativePromoBannerAdapter_Factory implements Factory<NativePromoBannerAdapter> {
  @Override
  public NativePromoBannerAdapter get() {
    return newInstance();
  }

  public static NativePromoBannerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NativePromoBannerAdapter newInstance() {
    return new NativePromoBannerAdapter();
  }

  private static final class InstanceHolder {
    private static final NativePromoBannerAdapter_Factory INSTANCE = new NativePromoBannerAdapter_Factory();
  }
}
