/*
 * Dagger factory for UserInteractionsAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInteractionsAdapter_Factory implements Factory<UserInteractionsAdapter> {
  private final Provider<UserDetailsAdapter> userDetailsAdapterProvider;

  public UserInteractionsAdapter_Factory(Provider<UserDetailsAdapter> userDetailsAdapterProvider) {
    this.userDetailsAdapterProvider = userDetailsAdapterProvider;
  }

  @Override
  public UserInteractionsAdapter get() {
    return newInstance(userDetailsAdapterProvider.get());
  }

  public static UserInteractionsAdapter_Factory create(Provider<UserDetailsAdapter> userDetailsAdapterProvider) {
    return new UserInteractionsAdapter_Factory(userDetailsAdapterProvider);
  }

  public static UserInteractionsAdapter newInstance(UserDetailsAdapter userDetailsAdapter) {
    return new UserInteractionsAdapter(userDetailsAdapter);
  }
}
