/*
 * Dagger factory for UserJoinedDataAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UserJoinedDataAdapter from a ReferringUserAdapter provider, which is called once per
 * get() rather than when the factory is created.
 */
public final class UserJoinedDataAdapter_Factory implements Factory<UserJoinedDataAdapter> {
  private final Provider<ReferringUserAdapter> referringUserAdapterProvider;

  public UserJoinedDataAdapter_Factory(Provider<ReferringUserAdapter> referringUserAdapterProvider) {
    this.referringUserAdapterProvider = referringUserAdapterProvider;
  }

  @Override
  public UserJoinedDataAdapter get() {
    // Whether each adapter gets its own ReferringUserAdapter depends on how that provider is
    // bound.
    return newInstance(referringUserAdapterProvider.get());
  }

  public static UserJoinedDataAdapter_Factory create(Provider<ReferringUserAdapter> referringUserAdapterProvider) {
    // Each call wraps the given provider in a new factory.
    return new UserJoinedDataAdapter_Factory(referringUserAdapterProvider);
  }

  public static UserJoinedDataAdapter newInstance(ReferringUserAdapter referringUserAdapter) {
    return new UserJoinedDataAdapter(referringUserAdapter);
  }
}
