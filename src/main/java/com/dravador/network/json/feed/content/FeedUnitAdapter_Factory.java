/*
 * Dagger factory for FeedUnitAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.feed.content;

import com.dravador.network.json.feed.content.data.FeedUnitDataAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps Providers rather than adapter instances, so neither FeedUnitDataAdapter nor
 * FeedMoreAdapter is looked up until get() runs.
 */
public final class FeedUnitAdapter_Factory implements Factory<FeedUnitAdapter> {
  private final Provider<FeedUnitDataAdapter> feedUnitDataAdapterProvider;

  private final Provider<FeedMoreAdapter> feedMoreAdapterProvider;

  public FeedUnitAdapter_Factory(Provider<FeedUnitDataAdapter> feedUnitDataAdapterProvider, Provider<FeedMoreAdapter> feedMoreAdapterProvider) {
    this.feedUnitDataAdapterProvider = feedUnitDataAdapterProvider;
    this.feedMoreAdapterProvider = feedMoreAdapterProvider;
  }

  @Override
  public FeedUnitAdapter get() {
    // The data-adapter provider is asked before the more-adapter provider, matching the
    // constructor's parameter order. This factory does not apply FeedUnitAdapter's @SingleIn scope
    // itself, so two get() calls give two distinct objects.
    return newInstance(feedUnitDataAdapterProvider.get(), feedMoreAdapterProvider.get());
  }

  public static FeedUnitAdapter_Factory create(Provider<FeedUnitDataAdapter> feedUnitDataAdapterProvider, Provider<FeedMoreAdapter> feedMoreAdapterProvider) {
    return new FeedUnitAdapter_Factory(feedUnitDataAdapterProvider, feedMoreAdapterProvider);
  }

  /**
   * Builds directly from two adapters the caller already holds, bypassing both providers.
   */
  public static FeedUnitAdapter newInstance(FeedUnitDataAdapter feedUnitDataAdapter, FeedMoreAdapter feedMoreAdapter) {
    return new FeedUnitAdapter(feedUnitDataAdapter, feedMoreAdapter);
  }
}
