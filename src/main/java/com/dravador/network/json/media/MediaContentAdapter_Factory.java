/*
 * Creates MediaContentAdapter objects for Dagger from three content adapters, for video, image and
 * thumbnail data. The factory holds a Provider for each and calls all three on every get, then
 * hands the values to newInstance, which calls the constructor. create builds a new factory on
 * each call from the providers it is given.
 */
package com.dravador.network.json.media;

import com.dravador.network.json.media.content.ImageContentAdapter;
import com.dravador.network.json.media.content.ThumbnailContentAdapter;
import com.dravador.network.json.media.content.VideoContentAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaContentAdapter_Factory implements Factory<MediaContentAdapter> {
  private final Provider<VideoContentAdapter> videoContentAdapterProvider;

  private final Provider<ImageContentAdapter> imageContentAdapterProvider;

  private final Provider<ThumbnailContentAdapter> thumbnailContentAdapterProvider;

  /**
   * Providers are stored unchecked; a null one fails only when get invokes it.
   */
  public MediaContentAdapter_Factory(Provider<VideoContentAdapter> videoContentAdapterProvider,
      Provider<ImageContentAdapter> imageContentAdapterProvider,
      Provider<ThumbnailContentAdapter> thumbnailContentAdapterProvider) {
    this.videoContentAdapterProvider = videoContentAdapterProvider;
    this.imageContentAdapterProvider = imageContentAdapterProvider;
    this.thumbnailContentAdapterProvider = thumbnailContentAdapterProvider;
  }

  /**
   * Providers are called video, image, thumbnail, in that order, and the values reach the
   * constructor in that same order.
   */
  @Override
  public MediaContentAdapter get() {
    return newInstance(videoContentAdapterProvider.get(), imageContentAdapterProvider.get(), thumbnailContentAdapterProvider.get());
  }

  public static MediaContentAdapter_Factory create(
      Provider<VideoContentAdapter> videoContentAdapterProvider,
      Provider<ImageContentAdapter> imageContentAdapterProvider,
      Provider<ThumbnailContentAdapter> thumbnailContentAdapterProvider) {
    return new MediaContentAdapter_Factory(videoContentAdapterProvider, imageContentAdapterProvider, thumbnailContentAdapterProvider);
  }

  /**
   * Static, so callers that hold ready adapters can build one without any providers.
   */
  public static MediaContentAdapter newInstance(VideoContentAdapter videoContentAdapter,
      ImageContentAdapter imageContentAdapter, ThumbnailContentAdapter thumbnailContentAdapter) {
    return new MediaContentAdapter(videoContentAdapter, imageContentAdapter, thumbnailContentAdapter);
  }
}
