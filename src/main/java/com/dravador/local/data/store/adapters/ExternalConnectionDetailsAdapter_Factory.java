/*
 * Dagger factory for ExternalConnectionDetailsAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ExternalConnectionDetailsAdapter instances, each built on five per-service info
 * adapters that are taken from providers when one is requested.
 */
public final class ExternalConnectionDetailsAdapter_Factory implements Factory<ExternalConnectionDetailsAdapter> {
  private final Provider<FacebookInfoAdapter> facebookInfoAdapterProvider;

  private final Provider<TwitterInfoAdapter> twitterInfoAdapterProvider;

  private final Provider<TumblrInfoAdapter> tumblrInfoAdapterProvider;

  private final Provider<PinterestInfoAdapter> pinterestAdapterProvider;

  private final Provider<InstagramInfoAdapter> instagramInfoAdapterProvider;

  /**
   * Stores the five providers without calling any of them, so nothing is built until get().
   */
  public ExternalConnectionDetailsAdapter_Factory(Provider<FacebookInfoAdapter> facebookInfoAdapterProvider, Provider<TwitterInfoAdapter> twitterInfoAdapterProvider, Provider<TumblrInfoAdapter> tumblrInfoAdapterProvider, Provider<PinterestInfoAdapter> pinterestAdapterProvider, Provider<InstagramInfoAdapter> instagramInfoAdapterProvider) {
    this.facebookInfoAdapterProvider = facebookInfoAdapterProvider;
    this.twitterInfoAdapterProvider = twitterInfoAdapterProvider;
    this.tumblrInfoAdapterProvider = tumblrInfoAdapterProvider;
    this.pinterestAdapterProvider = pinterestAdapterProvider;
    this.instagramInfoAdapterProvider = instagramInfoAdapterProvider;
  }

  @Override
  public ExternalConnectionDetailsAdapter get() {
    // Calls the five providers once each, left to right in constructor order, and passes their
    // results on in that same order. An exception from any provider stops the remaining calls and
    // propagates out of get().
    return newInstance(facebookInfoAdapterProvider.get(), twitterInfoAdapterProvider.get(), tumblrInfoAdapterProvider.get(), pinterestAdapterProvider.get(), instagramInfoAdapterProvider.get());
  }

  /**
   * Gives a fresh factory on every call. A factory is cheap to make because it only holds
   * references to the providers it is given.
   */
  public static ExternalConnectionDetailsAdapter_Factory create(Provider<FacebookInfoAdapter> facebookInfoAdapterProvider, Provider<TwitterInfoAdapter> twitterInfoAdapterProvider, Provider<TumblrInfoAdapter> tumblrInfoAdapterProvider, Provider<PinterestInfoAdapter> pinterestAdapterProvider, Provider<InstagramInfoAdapter> instagramInfoAdapterProvider) {
    return new ExternalConnectionDetailsAdapter_Factory(facebookInfoAdapterProvider, twitterInfoAdapterProvider, tumblrInfoAdapterProvider, pinterestAdapterProvider, instagramInfoAdapterProvider);
  }

  /**
   * Builds directly from ready adapters with no providers involved. get() also goes through here,
   * so both paths build the adapter the same way.
   */
  public static ExternalConnectionDetailsAdapter newInstance(FacebookInfoAdapter facebookInfoAdapter, TwitterInfoAdapter twitterInfoAdapter, TumblrInfoAdapter tumblrInfoAdapter, PinterestInfoAdapter pinterestAdapter, InstagramInfoAdapter instagramInfoAdapter) {
    return new ExternalConnectionDetailsAdapter(facebookInfoAdapter, twitterInfoAdapter, tumblrInfoAdapter, pinterestAdapter, instagramInfoAdapter);
  }
}
