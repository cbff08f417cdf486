/*
 * Dagger factory for ImageSearchSizePayloadAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.payloads.search;

import dagger.internal.Factory;

public final class ImageSearchSizePayloadAdapter_Factory implements Factory<ImageSearchSizePayloadAdapter> {
  @Override
  public ImageSearchSizePayloadAdapter get() {
    return newInstance();
  }

  public static ImageSearchSizePayloadAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageSearchSizePayloadAdapter newInstance() {
    return new ImageSearchSizePayloadAdapter();
  }

  private static final class InstanceHolder {
    private static final ImageSearchSizePayloadAdapter_Factory INSTANCE = new ImageSearchSizePayloadAdapter_Factory();
  }
}
