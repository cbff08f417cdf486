/*
 * Dagger factory for CpuMessageDataAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Two Providers, one per constructor argument, resolved only when get() runs.
 */
public final class CpuMessageDataAdapter_Factory implements Factory<CpuMessageDataAdapter> {
  private final Provider<FeedImageAdapter> feedImageAdapterProvider;

  private final Provider<FeedTextAdapter> feedTextAdapterProvider;

  public CpuMessageDataAdapter_Factory(Provider<FeedImageAdapter> feedImageAdapterProvider, Provider<FeedTextAdapter> feedTextAdapterProvider) {
    this.feedImageAdapterProvider = feedImageAdapterProvider;
    this.feedTextAdapterProvider = feedTextAdapterProvider;
  }

  @Override
  public CpuMessageDataAdapter get() {
    // The image adapter is fetched before the text adapter, matching the constructor. A new
    // CpuMessageDataAdapter comes back on each call, since @SingleIn is not applied by this
    // factory.
    return newInstance(feedImageAdapterProvider.get(), feedTextAdapterProvider.get());
  }

  /**
   * create() stores the providers and resolves nothing yet.
   */
  public static CpuMessageDataAdapter_Factory create(Provider<FeedImageAdapter> feedImageAdapterProvider, Provider<FeedTextAdapter> feedTextAdapterProvider) {
    return new CpuMessageDataAdapter_Factory(feedImageAdapterProvider, feedTextAdapterProvider);
  }

  /**
   * Builds from adapters already held, without either provider.
   */
  public static CpuMessageDataAdapter newInstance(FeedImageAdapter feedImageAdapter, FeedTextAdapter feedTextAdapter) {
    return new CpuMessageDataAdapter(feedImageAdapter, feedTextAdapter);
  }
}
