/*
 * Dagger factory for AuctionContainerAdapter: get() asks the AuctionAdapter provider for an
 * instance on each call and wraps it in a new AuctionContainerAdapter; newInstance skips the
 * provider, and create makes a fresh factory each time.
 */
package com.dravador.network.json.livestream.auction.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuctionContainerAdapter_Factory implements Factory<AuctionContainerAdapter> {
  private final Provider<AuctionAdapter> auctionAdapterProvider;

  public AuctionContainerAdapter_Factory(Provider<AuctionAdapter> auctionAdapterProvider) {
    this.auctionAdapterProvider = auctionAdapterProvider;
  }

  @Override
  public AuctionContainerAdapter get() {
    return newInstance(auctionAdapterProvider.get());
  }

  public static AuctionContainerAdapter_Factory create(Provider<AuctionAdapter> auctionAdapterProvider) {
    return new AuctionContainerAdapter_Factory(auctionAdapterProvider);
  }

  public static AuctionContainerAdapter newInstance(AuctionAdapter auctionAdapter) {
    return new AuctionContainerAdapter(auctionAdapter);
  }
}
