/*
 * Dagger factory for ExplicitSearchesAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.search.explicit;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Only the provider is kept, so building this factory never builds an ExplicitSearchAdapter. That
 * dependency is first needed when get() asks the provider for it.
 */
public final class ExplicitSearchesAdapter_Factory implements Factory<ExplicitSearchesAdapter> {
  private final Provider<ExplicitSearchAdapter> explicitSearchAdapterProvider;

  public ExplicitSearchesAdapter_Factory(Provider<ExplicitSearchAdapter> explicitSearchAdapterProvider) {
    this.explicitSearchAdapterProvider = explicitSearchAdapterProvider;
  }

  @Override
  public ExplicitSearchesAdapter get() {
    return newInstance(explicitSearchAdapterProvider.get());
  }

  /**
   * create only stores the provider and does not call it.
   */
  public static ExplicitSearchesAdapter_Factory create(Provider<ExplicitSearchAdapter> explicitSearchAdapterProvider) {
    return new ExplicitSearchesAdapter_Factory(explicitSearchAdapterProvider);
  }

  /**
   * newInstance takes an ExplicitSearchAdapter the caller already holds and skips the provider
   * entirely. It adds nothing beyond the constructor call.
   */
  public static ExplicitSearchesAdapter newInstance(ExplicitSearchAdapter explicitSearchAdapter) {
    return new ExplicitSearchesAdapter(explicitSearchAdapter);
  }
}
