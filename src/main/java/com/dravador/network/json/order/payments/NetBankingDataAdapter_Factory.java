/*
 * Creates NetBankingDataAdapter objects that wrap a NetBankingDatumAdapter. get() asks the stored
 * provider for a datum adapter every time and builds the data adapter through newInstance, which
 * callers may also use directly with an adapter they already have.
 */
package com.dravador.network.json.order.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetBankingDataAdapter_Factory implements Factory<NetBankingDataAdapter> {
  private final Provider<NetBankingDatumAdapter> netBankingDatumAdapterProvider;

  public NetBankingDataAdapter_Factory(Provider<NetBankingDatumAdapter> netBankingDatumAdapterProvider) {
    this.netBankingDatumAdapterProvider = netBankingDatumAdapterProvider;
  }

  @Override
  public NetBankingDataAdapter get() {
    // The provider is read here, lazily, not in the constructor.
    return newInstance(netBankingDatumAdapterProvider.get());
  }

  public static NetBankingDataAdapter_Factory create(
      Provider<NetBankingDatumAdapter> netBankingDatumAdapterProvider) {
    return new NetBankingDataAdapter_Factory(netBankingDatumAdapterProvider);
  }

  public static NetBankingDataAdapter newInstance(NetBankingDatumAdapter netBankingDatumAdapter) {
    return new NetBankingDataAdapter(netBankingDatumAdapter);
  }
}
