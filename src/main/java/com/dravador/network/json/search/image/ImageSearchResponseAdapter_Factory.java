/*
 * Dagger factory for ImageSearchResponseAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.search.image;

import com.dravador.network.json.listing.summary.ListingSummaryAdapter;
import com.dravador.network.json.search.image.ImageSearchMetaAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds two providers, one per constructor parameter of ImageSearchResponseAdapter, in the same
 * order as that constructor.
 */
public final class ImageSearchResponseAdapter_Factory implements Factory<ImageSearchResponseAdapter> {
  /**
   * Provider for the listing adapter, which ImageSearchResponseAdapter applies to each entry of
   * data.
   */
  private final Provider<ListingSummaryAdapter> listingSummaryAdapterProvider;
  /**
   * Provider for the meta adapter. Its own constructor chain reaches ImageMetaAdapter,
   * BoundingBoxWrapperAdapter and BoundingBoxAdapter.
   */
  private final Provider<ImageSearchMetaAdapter> imageSearchMetaAdapterProvider;

  public ImageSearchResponseAdapter_Factory(Provider<ListingSummaryAdapter> listingSummaryAdapterProvider, Provider<ImageSearchMetaAdapter> imageSearchMetaAdapterProvider) {
    this.listingSummaryAdapterProvider = listingSummaryAdapterProvider;
    this.imageSearchMetaAdapterProvider = imageSearchMetaAdapterProvider;
  }

  @Override
  public ImageSearchResponseAdapter get() {
    // Java evaluates arguments left to right, so the listing provider is queried before the meta
    // provider.
    return newInstance(listingSummaryAdapterProvider.get(), imageSearchMetaAdapterProvider.get());
  }

  /**
   * create stores both providers without calling either one.
   */
  public static ImageSearchResponseAdapter_Factory create(Provider<ListingSummaryAdapter> listingSummaryAdapterProvider, Provider<ImageSearchMetaAdapter> imageSearchMetaAdapterProvider) {
    return new ImageSearchResponseAdapter_Factory(listingSummaryAdapterProvider, imageSearchMetaAdapterProvider);
  }

  /**
   * newInstance takes both adapters ready made, in the listing-then-meta order of the constructor.
   */
  public static ImageSearchResponseAdapter newInstance(ListingSummaryAdapter listingSummaryAdapter, ImageSearchMetaAdapter imageSearchMetaAdapter) {
    return new ImageSearchResponseAdapter(listingSummaryAdapter, imageSearchMetaAdapter);
  }
}
