/*
 * Produces ListingVideoAdapter objects for Dagger from a media content adapter and an overlay
 * adapter. Each comes from its own Provider, called when get runs rather than when the factory is
 * created. newInstance is the shared construction step, used by get and open to callers that
 * already hold both adapters.
 */
package com.dravador.network.json.listing.video;

import com.dravador.network.json.media.MediaContentAdapter;
import com.dravador.network.json.media.overlay.OverlayAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingVideoAdapter_Factory implements Factory<ListingVideoAdapter> {
  private final Provider<MediaContentAdapter> mediaContentAdapterProvider;

  private final Provider<OverlayAdapter> overlayAdapterProvider;

  public ListingVideoAdapter_Factory(Provider<MediaContentAdapter> mediaContentAdapterProvider,
      Provider<OverlayAdapter> overlayAdapterProvider) {
    this.mediaContentAdapterProvider = mediaContentAdapterProvider;
    this.overlayAdapterProvider = overlayAdapterProvider;
  }

  /**
   * The media content provider is called before the overlay provider, matching the constructor's
   * parameter order.
   */
  @Override
  public ListingVideoAdapter get() {
    return newInstance(mediaContentAdapterProvider.get(), overlayAdapterProvider.get());
  }

  public static ListingVideoAdapter_Factory create(
      Provider<MediaContentAdapter> mediaContentAdapterProvider,
      Provider<OverlayAdapter> overlayAdapterProvider) {
    return new ListingVideoAdapter_Factory(mediaContentAdapterProvider, overlayAdapterProvider);
  }

  public static ListingVideoAdapter newInstance(MediaContentAdapter mediaContentAdapter,
      OverlayAdapter overlayAdapter) {
    return new ListingVideoAdapter(mediaContentAdapter, overlayAdapter);
  }
}
