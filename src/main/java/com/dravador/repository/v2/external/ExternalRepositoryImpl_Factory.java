/*
 * Dagger factory for ExternalRepositoryImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.repository.v2.external;

import com.dravador.http.api.v3.service.ExternalService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps no instance: each get() builds a new ExternalRepositoryImpl, so the single
 * instance under RepositoryScope has to come from whatever wraps this factory.
 */
public final class ExternalRepositoryImpl_Factory implements Factory<ExternalRepositoryImpl> {
  private final Provider<ExternalService> externalServiceProvider;

  public ExternalRepositoryImpl_Factory(Provider<ExternalService> externalServiceProvider) {
    this.externalServiceProvider = externalServiceProvider;
  }

  @Override
  public ExternalRepositoryImpl get() {
    // The provider is read on every call, so the repository gets whatever service it yields at
    // that moment.
    return newInstance(externalServiceProvider.get());
  }

  public static ExternalRepositoryImpl_Factory create(Provider<ExternalService> externalServiceProvider) {
    return new ExternalRepositoryImpl_Factory(externalServiceProvider);
  }

  /**
   * Builds from a service already at hand, skipping the provider.
   */
  public static ExternalRepositoryImpl newInstance(ExternalService externalService) {
    return new ExternalRepositoryImpl(externalService);
  }
}
