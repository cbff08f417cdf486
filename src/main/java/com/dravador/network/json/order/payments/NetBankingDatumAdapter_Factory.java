/*
 * Makes NetBankingDatumAdapter objects, which need no dependencies; create() returns a lazily
 * built shared factory, and get() builds a new adapter per call.
 */
package com.dravador.network.json.order.payments;

import dagger.internal.Factory;

public final class NetBankingDatumAdapter_Factory implements Factory<NetBankingDatumAdapter> {
  @Override
  public NetBankingDatumAdapter get() {
    return newInstance();
  }

  public static NetBankingDatumAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetBankingDatumAdapter newInstance() {
    return new NetBankingDatumAdapter();
  }

  /**
   * Holds the one factory; class initialization creates it on first access and keeps it for the
   * life of the class.
   */
  private static final class InstanceHolder {
    private static final NetBankingDatumAdapter_Factory INSTANCE = new NetBankingDatumAdapter_Factory();
  }
}
