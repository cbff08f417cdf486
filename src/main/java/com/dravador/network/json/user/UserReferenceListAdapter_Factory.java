/*
 * Builds UserReferenceListAdapter objects around a UserReferenceAdapter that is pulled from a
 * Provider when get runs, not when the factory is built, so each get asks the provider anew.
 */
package com.dravador.network.json.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserReferenceListAdapter_Factory implements Factory<UserReferenceListAdapter> {
  /**
   * Queried on every get; whether it returns a shared or a new adapter depends on how the provider
   * is bound.
   */
  private final Provider<UserReferenceAdapter> userReferenceAdapterProvider;

  public UserReferenceListAdapter_Factory(
      Provider<UserReferenceAdapter> userReferenceAdapterProvider) {
    this.userReferenceAdapterProvider = userReferenceAdapterProvider;
  }

  @Override
  public UserReferenceListAdapter get() {
    return newInstance(userReferenceAdapterProvider.get());
  }

  public static UserReferenceListAdapter_Factory create(
      Provider<UserReferenceAdapter> userReferenceAdapterProvider) {
    return new UserReferenceListAdapter_Factory(userReferenceAdapterProvider);
  }

  public static UserReferenceListAdapter newInstance(
      UserReferenceAdapter userReferenceAdapter) {
    return new UserReferenceListAdapter(userReferenceAdapter);
  }
}
