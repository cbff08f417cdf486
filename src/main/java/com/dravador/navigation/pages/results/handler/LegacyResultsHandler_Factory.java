/*
 * Dagger factory for LegacyResultsHandler: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.navigation.pages.results.handler;

import com.dravador.navigation.ContainerProvider;
import com.dravador.navigation.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps the two providers and reads neither until get() is called. create() wraps a pair of
 * providers in a factory, while newInstance() skips providers and builds a handler from values the
 * caller already has.
 */
public final class LegacyResultsHandler_Factory implements Factory<LegacyResultsHandler> {
  private final Provider<ContainerProvider> containerProviderProvider;

  private final Provider<Navigator> navigatorProvider;

  public LegacyResultsHandler_Factory(Provider<ContainerProvider> containerProviderProvider, Provider<Navigator> navigatorProvider) {
    this.containerProviderProvider = containerProviderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LegacyResultsHandler get() {
    // Asks the container provider first and the navigator second, then passes both values to the
    // constructor through newInstance.
    return newInstance(containerProviderProvider.get(), navigatorProvider.get());
  }

  public static LegacyResultsHandler_Factory create(Provider<ContainerProvider> containerProviderProvider, Provider<Navigator> navigatorProvider) {
    return new LegacyResultsHandler_Factory(containerProviderProvider, navigatorProvider);
  }

  /**
   * Uses no provider, so the caller must pass a container provider and navigator that are already
   * built.
   */
  public static LegacyResultsHandler newInstance(ContainerProvider containerProvider, Navigator navigator) {
    return new LegacyResultsHandler(containerProvider, navigator);
  }
}
