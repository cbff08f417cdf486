/*
 * Dagger factory for ShowRepositoryImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.repository.shows;

import com.dravador.db.posh.shows.doa.ShowDao;
import com.dravador.http.api.v3.service.ShowService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the two providers and never keeps a built repository.
 */
public final class ShowRepositoryImpl_Factory implements Factory<ShowRepositoryImpl> {
  private final Provider<ShowService> showServiceProvider;

  private final Provider<ShowDao> showDaoProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves nothing.
   */
  public ShowRepositoryImpl_Factory(Provider<ShowService> showServiceProvider, Provider<ShowDao> showDaoProvider) {
    this.showServiceProvider = showServiceProvider;
    this.showDaoProvider = showDaoProvider;
  }

  @Override
  public ShowRepositoryImpl get() {
    // The service provider is read before the DAO provider, in the constructor's argument order.
    return newInstance(showServiceProvider.get(), showDaoProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ShowRepositoryImpl_Factory create(Provider<ShowService> showServiceProvider, Provider<ShowDao> showDaoProvider) {
    return new ShowRepositoryImpl_Factory(showServiceProvider, showDaoProvider);
  }

  /**
   * Builds the repository from already resolved dependencies; get() goes through it.
   */
  public static ShowRepositoryImpl newInstance(ShowService showService, ShowDao showDao) {
    return new ShowRepositoryImpl(showService, showDao);
  }
}
