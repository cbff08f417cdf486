/*
 * Dagger factory for ReferralJoinAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger Factory for ReferralJoinAdapter that pulls its chat type, user data and referral data
 * adapters from the three providers below.
 */
public final class ReferralJoinAdapter_Factory implements Factory<ReferralJoinAdapter> {
  /**
   * The providers are held rather than their values, so each dependency is looked up only when
   * get() runs.
   */
  private final Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider;

  private final Provider<UserDataAdapter> userDataAdapterProvider;

  private final Provider<ReferralJoinDataAdapter> referralJoinDataAdapterProvider;

  /**
   * The parameter order (chat type, user data, referral join data) follows ReferralJoinAdapter's
   * constructor. The constructor only stores the providers and calls none of them.
   */
  public ReferralJoinAdapter_Factory(Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider, Provider<UserDataAdapter> userDataAdapterProvider, Provider<ReferralJoinDataAdapter> referralJoinDataAdapterProvider) {
    this.chatTypeJsonAdapterProvider = chatTypeJsonAdapterProvider;
    this.userDataAdapterProvider = userDataAdapterProvider;
    this.referralJoinDataAdapterProvider = referralJoinDataAdapterProvider;
  }

  @Override
  public ReferralJoinAdapter get() {
    // Each get() queries all three providers in constructor order and hands the results to
    // newInstance. Nothing is cached, so any sharing depends on the providers or on whatever wraps
    // this factory.
    return newInstance(chatTypeJsonAdapterProvider.get(), userDataAdapterProvider.get(), referralJoinDataAdapterProvider.get());
  }

  /**
   * Static equivalent of the constructor for callers that already hold the three providers.
   */
  public static ReferralJoinAdapter_Factory create(Provider<ChatTypeJsonAdapter> chatTypeJsonAdapterProvider, Provider<UserDataAdapter> userDataAdapterProvider, Provider<ReferralJoinDataAdapter> referralJoinDataAdapterProvider) {
    return new ReferralJoinAdapter_Factory(chatTypeJsonAdapterProvider, userDataAdapterProvider, referralJoinDataAdapterProvider);
  }

  /**
   * The single construction point for ReferralJoinAdapter, used by get() and by callers that
   * already hold the three adapters. Its argument order must match the constructor.
   */
  public static ReferralJoinAdapter newInstance(ChatTypeJsonAdapter chatTypeJsonAdapter, UserDataAdapter userDataAdapter, ReferralJoinDataAdapter referralJoinDataAdapter) {
    return new ReferralJoinAdapter(chatTypeJsonAdapter, userDataAdapter, referralJoinDataAdapter);
  }
}
