/*
 * Dagger factory for AuctionChannelAttributeAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.network.json.livestream.auction.adapters;

import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuctionChannelAttributeAdapter_Factory implements Factory<AuctionChannelAttributeAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  private final Provider<BidInfoAdapter> bidInfoAdapterProvider;

  /**
   * Keeps both providers unread; nothing is resolved until get() runs.
   */
  public AuctionChannelAttributeAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider, Provider<BidInfoAdapter> bidInfoAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
    this.bidInfoAdapterProvider = bidInfoAdapterProvider;
  }

  /**
   * Reads moneyAdapterProvider before bidInfoAdapterProvider, so a failure on the money side comes
   * first; the returned adapter is not cached here.
   */
  @Override
  public AuctionChannelAttributeAdapter get() {
    return newInstance(moneyAdapterProvider.get(), bidInfoAdapterProvider.get());
  }

  /**
   * Unlike the no-argument factories, which hand out one shared InstanceHolder instance, this
   * builds a new factory on every call.
   */
  public static AuctionChannelAttributeAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider, Provider<BidInfoAdapter> bidInfoAdapterProvider) {
    return new AuctionChannelAttributeAdapter_Factory(moneyAdapterProvider, bidInfoAdapterProvider);
  }

  /**
   * Arguments go positionally in the Kotlin constructor's order; since the two types differ, a
   * swap fails to compile.
   */
  public static AuctionChannelAttributeAdapter newInstance(MoneyAdapter moneyAdapter, BidInfoAdapter bidInfoAdapter) {
    return new AuctionChannelAttributeAdapter(moneyAdapter, bidInfoAdapter);
  }
}
