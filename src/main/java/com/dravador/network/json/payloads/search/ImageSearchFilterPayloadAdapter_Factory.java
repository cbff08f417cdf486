/*
 * Dagger factory for ImageSearchFilterPayloadAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.network.json.payloads.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageSearchFilterPayloadAdapter_Factory implements Factory<ImageSearchFilterPayloadAdapter> {
  /**
   * Held as a Provider so every get() asks again for the size adapter; this factory keeps no
   * instance of its own.
   */
  private final Provider<ImageSearchSizePayloadAdapter> imageSearchSizePayloadAdapterProvider;

  public ImageSearchFilterPayloadAdapter_Factory(Provider<ImageSearchSizePayloadAdapter> imageSearchSizePayloadAdapterProvider) {
    this.imageSearchSizePayloadAdapterProvider = imageSearchSizePayloadAdapterProvider;
  }

  @Override
  public ImageSearchFilterPayloadAdapter get() {
    // The size adapter is fetched first and handed straight to the constructor, so each filter
    // adapter built here is as fresh or as shared as the provider makes its dependency.
    return newInstance(imageSearchSizePayloadAdapterProvider.get());
  }

  /**
   * create only wraps the provider; nothing is fetched until get() runs.
   */
  public static ImageSearchFilterPayloadAdapter_Factory create(Provider<ImageSearchSizePayloadAdapter> imageSearchSizePayloadAdapterProvider) {
    return new ImageSearchFilterPayloadAdapter_Factory(imageSearchSizePayloadAdapterProvider);
  }

  public static ImageSearchFilterPayloadAdapter newInstance(ImageSearchSizePayloadAdapter imageSearchSizePayloadAdapter) {
    return new ImageSearchFilterPayloadAdapter(imageSearchSizePayloadAdapter);
  }
}
