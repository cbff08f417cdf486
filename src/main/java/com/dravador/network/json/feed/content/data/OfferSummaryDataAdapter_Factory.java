/*
 * Dagger factory for OfferSummaryDataAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per constructor parameter of OfferSummaryDataAdapter, and none of them is
 * resolved until get() runs.
 */
public final class OfferSummaryDataAdapter_Factory implements Factory<OfferSummaryDataAdapter> {
  private final Provider<SupplementalInfoAdapter> supplementalInfoAdapterProvider;

  private final Provider<FeedImageAdapter> feedImageAdapterProvider;

  private final Provider<BadgeAdapter> badgeAdapterProvider;

  /**
   * The parameter order is supplemental info, then image, then badge. It matches newInstance and
   * the adapter's constructor, so callers of create must pass providers in this order.
   */
  public OfferSummaryDataAdapter_Factory(Provider<SupplementalInfoAdapter> supplementalInfoAdapterProvider, Provider<FeedImageAdapter> feedImageAdapterProvider, Provider<BadgeAdapter> badgeAdapterProvider) {
    this.supplementalInfoAdapterProvider = supplementalInfoAdapterProvider;
    this.feedImageAdapterProvider = feedImageAdapterProvider;
    this.badgeAdapterProvider = badgeAdapterProvider;
  }

  @Override
  public OfferSummaryDataAdapter get() {
    // Resolves all three providers on each call, in argument order. A provider that throws stops
    // the call before the OfferSummaryDataAdapter is constructed.
    return newInstance(supplementalInfoAdapterProvider.get(), feedImageAdapterProvider.get(), badgeAdapterProvider.get());
  }

  public static OfferSummaryDataAdapter_Factory create(Provider<SupplementalInfoAdapter> supplementalInfoAdapterProvider, Provider<FeedImageAdapter> feedImageAdapterProvider, Provider<BadgeAdapter> badgeAdapterProvider) {
    // Only wraps the providers. No adapter is built here.
    return new OfferSummaryDataAdapter_Factory(supplementalInfoAdapterProvider, feedImageAdapterProvider, badgeAdapterProvider);
  }

  /**
   * Takes adapters that are already resolved and skips the providers, which is useful when a
   * caller holds all three.
   */
  public static OfferSummaryDataAdapter newInstance(SupplementalInfoAdapter supplementalInfoAdapter, FeedImageAdapter feedImageAdapter, BadgeAdapter badgeAdapter) {
    return new OfferSummaryDataAdapter(supplementalInfoAdapter, feedImageAdapter, badgeAdapter);
  }
}
