/*
 * Dagger factory for ImagePayloadAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.payloads.search;

import com.dravador.network.json.search.image.BoundingBoxWrapperAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePayloadAdapter_Factory implements Factory<ImagePayloadAdapter> {
  /**
   * A Provider is kept rather than a ready adapter, so each get() asks it again; this factory
   * caches nothing itself, and any sharing comes from whatever provider is passed in.
   */
  private final Provider<BoundingBoxWrapperAdapter> boundingBoxWrapperAdapterProvider;

  public ImagePayloadAdapter_Factory(Provider<BoundingBoxWrapperAdapter> boundingBoxWrapperAdapterProvider) {
    this.boundingBoxWrapperAdapterProvider = boundingBoxWrapperAdapterProvider;
  }

  @Override
  public ImagePayloadAdapter get() {
    return newInstance(boundingBoxWrapperAdapterProvider.get());
  }

  public static ImagePayloadAdapter_Factory create(Provider<BoundingBoxWrapperAdapter> boundingBoxWrapperAdapterProvider) {
    return new ImagePayloadAdapter_Factory(boundingBoxWrapperAdapterProvider);
  }

  /**
   * Static so code that already holds a BoundingBoxWrapperAdapter can build the adapter without a
   * factory; get() goes through here too, so construction lives in one place.
   */
  public static ImagePayloadAdapter newInstance(BoundingBoxWrapperAdapter boundingBoxWrapperAdapter) {
    return new ImagePayloadAdapter(boundingBoxWrapperAdapter);
  }
}
