/*
 * Dagger factory for ResultDispatcherImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.navigation.pages.results.handler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider for the PageResultDispatcher and reads it only inside get(). create() builds
 * a new factory around that provider, and newInstance() builds a dispatcher from a value passed
 * in.
 */
public final class ResultDispatcherImpl_Factory implements Factory<ResultDispatcherImpl> {
  private final Provider<PageResultDispatcher> pageResultDispatcherProvider;

  public ResultDispatcherImpl_Factory(Provider<PageResultDispatcher> pageResultDispatcherProvider) {
    this.pageResultDispatcherProvider = pageResultDispatcherProvider;
  }

  @Override
  public ResultDispatcherImpl get() {
    // Each call reads the provider again, so whether dispatchers are shared depends on what that
    // provider returns.
    return newInstance(pageResultDispatcherProvider.get());
  }

  public static ResultDispatcherImpl_Factory create(Provider<PageResultDispatcher> pageResultDispatcherProvider) {
    return new ResultDispatcherImpl_Factory(pageResultDispatcherProvider);
  }

  public static ResultDispatcherImpl newInstance(PageResultDispatcher pageResultDispatcher) {
    return new ResultDispatcherImpl(pageResultDispatcher);
  }
}
