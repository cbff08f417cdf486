/*
 * Dagger factory for ImageSearchRequestAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.payloads.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageSearchRequestAdapter_Factory implements Factory<ImageSearchRequestAdapter> {
  /**
   * One Provider for each constructor argument; both are consulted again on every get(), and the
   * factory holds no built adapter.
   */
  private final Provider<ImagePayloadAdapter> imagePayloadAdapterProvider;

  private final Provider<ImageSearchFilterPayloadAdapter> imageSearchFilterPayloadAdapterProvider;

  public ImageSearchRequestAdapter_Factory(Provider<ImagePayloadAdapter> imagePayloadAdapterProvider, Provider<ImageSearchFilterPayloadAdapter> imageSearchFilterPayloadAdapterProvider) {
    this.imagePayloadAdapterProvider = imagePayloadAdapterProvider;
    this.imageSearchFilterPayloadAdapterProvider = imageSearchFilterPayloadAdapterProvider;
  }

  @Override
  public ImageSearchRequestAdapter get() {
    // Arguments go in the constructor's order, image adapter first and filter adapter second;
    // swapping them would not compile, since their types differ.
    return newInstance(imagePayloadAdapterProvider.get(), imageSearchFilterPayloadAdapterProvider.get());
  }

  /**
   * create only stores the two providers, so it fetches nothing; the dependencies are first
   * resolved at the first get().
   */
  public static ImageSearchRequestAdapter_Factory create(Provider<ImagePayloadAdapter> imagePayloadAdapterProvider, Provider<ImageSearchFilterPayloadAdapter> imageSearchFilterPayloadAdapterProvider) {
    return new ImageSearchRequestAdapter_Factory(imagePayloadAdapterProvider, imageSearchFilterPayloadAdapterProvider);
  }

  /**
   * newInstance lets callers that already hold both adapters skip the providers.
   */
  public static ImageSearchRequestAdapter newInstance(ImagePayloadAdapter imagePayloadAdapter, ImageSearchFilterPayloadAdapter imageSearchFilterPayloadAdapter) {
    return new ImageSearchRequestAdapter(imagePayloadAdapter, imageSearchFilterPayloadAdapter);
  }
}
