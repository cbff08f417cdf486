/*
 * Dagger factory for AppEventBusImpl: create wraps an app-scope provider, and get() reads the
 * scope from it and builds the bus through newInstance.
 */
package com.dravador.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies AppEventBusImpl from the app scope.
 */
public final class AppEventBusImpl_Factory implements Factory<AppEventBusImpl> {
  private final Provider<CoroutineScope> appScopeProvider;

  public AppEventBusImpl_Factory(Provider<CoroutineScope> appScopeProvider) {
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public AppEventBusImpl get() {
    // Each call yields a separate bus with its own flow, so events published on one never reach
    // collectors of another.
    return newInstance(appScopeProvider.get());
  }

  public static AppEventBusImpl_Factory create(Provider<CoroutineScope> appScopeProvider) {
    return new AppEventBusImpl_Factory(appScopeProvider);
  }

  public static AppEventBusImpl newInstance(CoroutineScope appScope) {
    return new AppEventBusImpl(appScope);
  }
}
