/*
 * Dagger factory for ImageMetaAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.search.image;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageMetaAdapter_Factory implements Factory<ImageMetaAdapter> {
  /**
   * BoundingBoxWrapperAdapter's constructor needs a BoundingBoxAdapter, so resolving this provider
   * may in turn resolve one.
   */
  private final Provider<BoundingBoxWrapperAdapter> boundingBoxWrapperAdapterProvider;

  public ImageMetaAdapter_Factory(Provider<BoundingBoxWrapperAdapter> boundingBoxWrapperAdapterProvider) {
    this.boundingBoxWrapperAdapterProvider = boundingBoxWrapperAdapterProvider;
  }

  @Override
  public ImageMetaAdapter get() {
    return newInstance(boundingBoxWrapperAdapterProvider.get());
  }

  /**
   * create does not touch the provider; nothing is resolved until get() runs.
   */
  public static ImageMetaAdapter_Factory create(Provider<BoundingBoxWrapperAdapter> boundingBoxWrapperAdapterProvider) {
    return new ImageMetaAdapter_Factory(boundingBoxWrapperAdapterProvider);
  }

  /**
   * newInstance is the direct path for a caller that already has a wrapper adapter; no provider is
   * involved.
   */
  public static ImageMetaAdapter newInstance(BoundingBoxWrapperAdapter boundingBoxWrapperAdapter) {
    return new ImageMetaAdapter(boundingBoxWrapperAdapter);
  }
}
