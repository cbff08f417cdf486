/*
 * Dagger factory for BundleSummaryDataAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.feed.content.data;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds a Provider so the SupplementalInfoAdapter lookup waits until get().
 */
public final class BundleSummaryDataAdapter_Factory implements Factory<BundleSummaryDataAdapter> {
  private final Provider<SupplementalInfoAdapter> supplementalInfoAdapterProvider;

  public BundleSummaryDataAdapter_Factory(Provider<SupplementalInfoAdapter> supplementalInfoAdapterProvider) {
    this.supplementalInfoAdapterProvider = supplementalInfoAdapterProvider;
  }

  @Override
  public BundleSummaryDataAdapter get() {
    // Each call asks the provider again and wraps the result in a new BundleSummaryDataAdapter;
    // the class's @SingleIn scope is not applied by this factory.
    return newInstance(supplementalInfoAdapterProvider.get());
  }

  public static BundleSummaryDataAdapter_Factory create(Provider<SupplementalInfoAdapter> supplementalInfoAdapterProvider) {
    return new BundleSummaryDataAdapter_Factory(supplementalInfoAdapterProvider);
  }

  /**
   * Builds from an adapter already in hand, without the provider.
   */
  public static BundleSummaryDataAdapter newInstance(SupplementalInfoAdapter supplementalInfoAdapter) {
    return new BundleSummaryDataAdapter(supplementalInfoAdapter);
  }
}
