/*
 * Dagger factory for BidInfoAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream.auction.adapters;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BidInfoAdapter_Factory implements Factory<BidInfoAdapter> {
  private final Provider<BidderAdapter> bidderAdapterProvider;

  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public BidInfoAdapter_Factory(Provider<BidderAdapter> bidderAdapterProvider, Provider<MoneyAdapter> moneyAdapterProvider) {
    this.bidderAdapterProvider = bidderAdapterProvider;
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  /**
   * Resolves the BidderAdapter before the MoneyAdapter and hands both to newInstance, so each call
   * yields a new BidInfoAdapter.
   */
  @Override
  public BidInfoAdapter get() {
    return newInstance(bidderAdapterProvider.get(), moneyAdapterProvider.get());
  }

  /**
   * Returns a new factory each time; the two providers are only stored, not read.
   */
  public static BidInfoAdapter_Factory create(Provider<BidderAdapter> bidderAdapterProvider, Provider<MoneyAdapter> moneyAdapterProvider) {
    return new BidInfoAdapter_Factory(bidderAdapterProvider, moneyAdapterProvider);
  }

  /**
   * Builds the adapter without Dagger from dependencies the caller already has; the argument order
   * follows the Kotlin constructor, bidder first, then money.
   */
  public static BidInfoAdapter newInstance(BidderAdapter bidderAdapter, MoneyAdapter moneyAdapter) {
    return new BidInfoAdapter(bidderAdapter, moneyAdapter);
  }
}
