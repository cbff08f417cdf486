/*
 * Creates EarningsResponseAdapter objects on top of an EarningsAdapter, which a provider supplies
 * on each get(). When that provider is an EarningsAdapter_Factory, each get() here also triggers a
 * MoneyAdapter lookup through that factory before the response adapter is built.
 */
package com.dravador.network.json.earnings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarningsResponseAdapter_Factory implements Factory<EarningsResponseAdapter> {
  private final Provider<EarningsAdapter> earningsAdapterProvider;

  public EarningsResponseAdapter_Factory(Provider<EarningsAdapter> earningsAdapterProvider) {
    this.earningsAdapterProvider = earningsAdapterProvider;
  }

  @Override
  public EarningsResponseAdapter get() {
    // Nothing is cached, so repeated calls yield distinct response adapters.
    return newInstance(earningsAdapterProvider.get());
  }

  public static EarningsResponseAdapter_Factory create(
      Provider<EarningsAdapter> earningsAdapterProvider) {
    return new EarningsResponseAdapter_Factory(earningsAdapterProvider);
  }

  public static EarningsResponseAdapter newInstance(EarningsAdapter earningsAdapter) {
    return new EarningsResponseAdapter(earningsAdapter);
  }
}
