/*
 * Dagger factory for FeedUnitDataAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.feed.content.data;

import com.dravador.network.json.feed.FeedViewAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedUnitDataAdapter_Factory implements Factory<FeedUnitDataAdapter> {
  private final Provider<FeedViewAdapter> feedViewAdapterProvider;

  public FeedUnitDataAdapter_Factory(Provider<FeedViewAdapter> feedViewAdapterProvider) {
    this.feedViewAdapterProvider = feedViewAdapterProvider;
  }

  @Override
  public FeedUnitDataAdapter get() {
    return newInstance(feedViewAdapterProvider.get());
  }

  public static FeedUnitDataAdapter_Factory create(Provider<FeedViewAdapter> feedViewAdapterProvider) {
    return new FeedUnitDataAdapter_Factory(feedViewAdapterProvider);
  }

  public static FeedUnitDataAdapter newInstance(FeedViewAdapter feedViewAdapter) {
    return new FeedUnitDataAdapter(feedViewAdapter);
  }
}
