/*
 * Dagger factory for UserReferenceContainerAdapter: get() builds a new one from the current values
 * of its providers on every call.
 */
package com.dravador.network.json.user;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() keeps no instance of its own, so any reuse of a single UserReferenceContainerAdapter
 * across calls depends on whoever holds this factory.
 */
public final class UserReferenceContainerAdapter_Factory implements Factory<UserReferenceContainerAdapter> {
  /**
   * Kept as a Provider rather than an adapter, so the dependency is fetched only when get() runs,
   * not when the factory is built.
   */
  private final Provider<UserReferenceAdapter> userReferenceAdapterProvider;

  public UserReferenceContainerAdapter_Factory(Provider<UserReferenceAdapter> userReferenceAdapterProvider) {
    this.userReferenceAdapterProvider = userReferenceAdapterProvider;
  }

  @Override
  public UserReferenceContainerAdapter get() {
    return newInstance(userReferenceAdapterProvider.get());
  }

  public static UserReferenceContainerAdapter_Factory create(Provider<UserReferenceAdapter> userReferenceAdapterProvider) {
    return new UserReferenceContainerAdapter_Factory(userReferenceAdapterProvider);
  }

  /**
   * Skips the providers, so a caller that already holds a UserReferenceAdapter can build the
   * container adapter directly.
   */
  public static UserReferenceContainerAdapter newInstance(UserReferenceAdapter userReferenceAdapter) {
    return new UserReferenceContainerAdapter(userReferenceAdapter);
  }
}
