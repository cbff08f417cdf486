/*
 * Dagger factory for NavTextDataAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavTextDataAdapter_Factory implements Factory<NavTextDataAdapter> {
  private final Provider<FeedTextAdapter> feedTextAdapterProvider;

  public NavTextDataAdapter_Factory(Provider<FeedTextAdapter> feedTextAdapterProvider) {
    this.feedTextAdapterProvider = feedTextAdapterProvider;
  }

  @Override
  public NavTextDataAdapter get() {
    return newInstance(feedTextAdapterProvider.get());
  }

  public static NavTextDataAdapter_Factory create(Provider<FeedTextAdapter> feedTextAdapterProvider) {
    return new NavTextDataAdapter_Factory(feedTextAdapterProvider);
  }

  public static NavTextDataAdapter newInstance(FeedTextAdapter feedTextAdapter) {
    return new NavTextDataAdapter(feedTextAdapter);
  }
}
