/*
 * Dagger factory for NavButtonDataAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per constructor parameter of NavButtonDataAdapter, and neither provider is
 * resolved until get() runs.
 */
public final class NavButtonDataAdapter_Factory implements Factory<NavButtonDataAdapter> {
  private final Provider<FeedImageAdapter> feedImageAdapterProvider;

  private final Provider<FeedTextAdapter> feedTextAdapterProvider;

  public NavButtonDataAdapter_Factory(Provider<FeedImageAdapter> feedImageAdapterProvider, Provider<FeedTextAdapter> feedTextAdapterProvider) {
    this.feedImageAdapterProvider = feedImageAdapterProvider;
    this.feedTextAdapterProvider = feedTextAdapterProvider;
  }

  @Override
  public NavButtonDataAdapter get() {
    // The image provider is resolved before the text provider, matching the constructor's
    // parameter order. Whether the adapters passed in are shared depends on how those providers
    // are bound.
    return newInstance(feedImageAdapterProvider.get(), feedTextAdapterProvider.get());
  }

  public static NavButtonDataAdapter_Factory create(Provider<FeedImageAdapter> feedImageAdapterProvider, Provider<FeedTextAdapter> feedTextAdapterProvider) {
    // Only wraps the providers. No adapter is built here.
    return new NavButtonDataAdapter_Factory(feedImageAdapterProvider, feedTextAdapterProvider);
  }

  /**
   * Bypasses the providers, so a caller already holding both adapters can build one directly.
   */
  public static NavButtonDataAdapter newInstance(FeedImageAdapter feedImageAdapter, FeedTextAdapter feedTextAdapter) {
    return new NavButtonDataAdapter(feedImageAdapter, feedTextAdapter);
  }
}
