/*
 * Dagger factory for ReferralJoinDataAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger Factory for ReferralJoinDataAdapter, which needs only one dependency.
 */
public final class ReferralJoinDataAdapter_Factory implements Factory<ReferralJoinDataAdapter> {
  /**
   * The ReferringUserAdapter is fetched through this provider when get() runs, not when the
   * factory is built.
   */
  private final Provider<ReferringUserAdapter> referringUserAdapterProvider;

  public ReferralJoinDataAdapter_Factory(Provider<ReferringUserAdapter> referringUserAdapterProvider) {
    this.referringUserAdapterProvider = referringUserAdapterProvider;
  }

  @Override
  public ReferralJoinDataAdapter get() {
    // One provider lookup per call. The ReferringUserAdapter it returns becomes the adapter's only
    // collaborator for both fromJson and toJson.
    return newInstance(referringUserAdapterProvider.get());
  }

  public static ReferralJoinDataAdapter_Factory create(Provider<ReferringUserAdapter> referringUserAdapterProvider) {
    return new ReferralJoinDataAdapter_Factory(referringUserAdapterProvider);
  }

  /**
   * Builds the adapter directly from an already-resolved ReferringUserAdapter, and get() takes the
   * same route.
   */
  public static ReferralJoinDataAdapter newInstance(ReferringUserAdapter referringUserAdapter) {
    return new ReferralJoinDataAdapter(referringUserAdapter);
  }
}
