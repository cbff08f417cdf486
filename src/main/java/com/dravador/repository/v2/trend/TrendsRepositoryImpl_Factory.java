/*
 * Dagger factory for TrendsRepositoryImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.repository.v2.trend;

import com.dravador.network.trends.TrendsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendsRepositoryImpl_Factory implements Factory<TrendsRepositoryImpl> {
  private final Provider<TrendsService> trendsServiceProvider;

  public TrendsRepositoryImpl_Factory(Provider<TrendsService> trendsServiceProvider) {
    this.trendsServiceProvider = trendsServiceProvider;
  }

  @Override
  public TrendsRepositoryImpl get() {
    return newInstance(trendsServiceProvider.get());
  }

  public static TrendsRepositoryImpl_Factory create(Provider<TrendsService> trendsServiceProvider) {
    return new TrendsRepositoryImpl_Factory(trendsServiceProvider);
  }

  public static TrendsRepositoryImpl newInstance(TrendsService trendsService) {
    return new TrendsRepositoryImpl(trendsService);
  }
}
