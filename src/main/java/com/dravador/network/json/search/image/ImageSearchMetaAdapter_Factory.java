/*
 * Dagger factory for ImageSearchMetaAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.search.image;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageSearchMetaAdapter_Factory implements Factory<ImageSearchMetaAdapter> {
  private final Provider<ImageMetaAdapter> imageMetaAdapterProvider;

  public ImageSearchMetaAdapter_Factory(Provider<ImageMetaAdapter> imageMetaAdapterProvider) {
    this.imageMetaAdapterProvider = imageMetaAdapterProvider;
  }

  @Override
  public ImageSearchMetaAdapter get() {
    return newInstance(imageMetaAdapterProvider.get());
  }

  public static ImageSearchMetaAdapter_Factory create(Provider<ImageMetaAdapter> imageMetaAdapterProvider) {
    return new ImageSearchMetaAdapter_Factory(imageMetaAdapterProvider);
  }

  public static ImageSearchMetaAdapter newInstance(ImageMetaAdapter imageMetaAdapter) {
    return new ImageSearchMetaAdapter(imageMetaAdapter);
  }
}
