/*
 * Dagger factory for NewsItemDataAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsItemDataAdapter_Factory implements Factory<NewsItemDataAdapter> {
  private final Provider<FeedImageAdapter> feedImageAdapterProvider;

  public NewsItemDataAdapter_Factory(Provider<FeedImageAdapter> feedImageAdapterProvider) {
    this.feedImageAdapterProvider = feedImageAdapterProvider;
  }

  @Override
  public NewsItemDataAdapter get() {
    return newInstance(feedImageAdapterProvider.get());
  }

  public static NewsItemDataAdapter_Factory create(Provider<FeedImageAdapter> feedImageAdapterProvider) {
    return new NewsItemDataAdapter_Factory(feedImageAdapterProvider);
  }

  public static NewsItemDataAdapter newInstance(FeedImageAdapter feedImageAdapter) {
    return new NewsItemDataAdapter(feedImageAdapter);
  }
}
