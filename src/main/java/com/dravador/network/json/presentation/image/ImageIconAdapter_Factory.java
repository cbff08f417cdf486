/*
 * Supplies ImageIconAdapter objects to Dagger. get calls newInstance for a new adapter each time,
 * and create returns a single factory kept in a lazily initialised holder class.
 */
package com.dravador.network.json.presentation.image;

import dagger.internal.Factory;

public final class ImageIconAdapter_Factory implements Factory<ImageIconAdapter> {
  @Override
  public ImageIconAdapter get() {
    return newInstance();
  }

  public static ImageIconAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageIconAdapter newInstance() {
    return new ImageIconAdapter();
  }

  private static final class InstanceHolder {
    private static final ImageIconAdapter_Factory INSTANCE = new ImageIconAdapter_Factory();
  }
}
