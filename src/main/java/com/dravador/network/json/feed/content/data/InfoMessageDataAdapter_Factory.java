/*
 * Dagger factory for InfoMessageDataAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoMessageDataAdapter_Factory implements Factory<InfoMessageDataAdapter> {
  private final Provider<FeedImageAdapter> feedImageAdapterProvider;

  private final Provider<FeedTextAdapter> feedTextAdapterProvider;

  public InfoMessageDataAdapter_Factory(Provider<FeedImageAdapter> feedImageAdapterProvider, Provider<FeedTextAdapter> feedTextAdapterProvider) {
    this.feedImageAdapterProvider = feedImageAdapterProvider;
    this.feedTextAdapterProvider = feedTextAdapterProvider;
  }

  @Override
  public InfoMessageDataAdapter get() {
    // Each call asks both providers, image first and then text, so whether the nested adapters are
    // shared depends on what the providers return.
    return newInstance(feedImageAdapterProvider.get(), feedTextAdapterProvider.get());
  }

  /**
   * Unlike the no-argument factories, which hand out one shared holder instance, this returns a
   * new factory on every call.
   */
  public static InfoMessageDataAdapter_Factory create(Provider<FeedImageAdapter> feedImageAdapterProvider, Provider<FeedTextAdapter> feedTextAdapterProvider) {
    return new InfoMessageDataAdapter_Factory(feedImageAdapterProvider, feedTextAdapterProvider);
  }

  /**
   * Takes the two adapters directly and skips the providers.
   */
  public static InfoMessageDataAdapter newInstance(FeedImageAdapter feedImageAdapter, FeedTextAdapter feedTextAdapter) {
    return new InfoMessageDataAdapter(feedImageAdapter, feedTextAdapter);
  }
}
