/*
 * Builds UserSearchDataAdapter objects for Dagger, each given a SearchUserReferenceAdapter from
 * the injected provider. SearchResultAdapter_Factory in turn takes these adapters in through its
 * own provider.
 */
package com.dravador.network.json.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSearchDataAdapter_Factory implements Factory<UserSearchDataAdapter> {
  private final Provider<SearchUserReferenceAdapter> userReferenceAdapterProvider;

  public UserSearchDataAdapter_Factory(
      Provider<SearchUserReferenceAdapter> userReferenceAdapterProvider) {
    this.userReferenceAdapterProvider = userReferenceAdapterProvider;
  }

  @Override
  public UserSearchDataAdapter get() {
    // The reference adapter is fetched anew from the provider on each get, so whether adapters
    // share it depends on how that provider is scoped.
    return newInstance(userReferenceAdapterProvider.get());
  }

  public static UserSearchDataAdapter_Factory create(
      Provider<SearchUserReferenceAdapter> userReferenceAdapterProvider) {
    return new UserSearchDataAdapter_Factory(userReferenceAdapterProvider);
  }

  public static UserSearchDataAdapter newInstance(
      SearchUserReferenceAdapter userReferenceAdapter) {
    return new UserSearchDataAdapter(userReferenceAdapter);
  }
}
