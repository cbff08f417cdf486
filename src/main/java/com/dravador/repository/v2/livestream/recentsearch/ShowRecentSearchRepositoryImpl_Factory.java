/*
 * Dagger factory for ShowRecentSearchRepositoryImpl, in the shape of the generated factories beside it.
 */
package com.dravador.repository.v2.livestream.recentsearch;

import com.dravador.local.data.store.shows.recentsearch.ShowRecentSearchDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds ShowRecentSearchRepositoryImpl from its constructor arguments.
 */
public final class ShowRecentSearchRepositoryImpl_Factory implements Factory<ShowRecentSearchRepositoryImpl> {
  /**
   * Held unread until get(), so creating the factory does not create the dao.
   */
  private final Provider<ShowRecentSearchDao> showRecentSearchDaoProvider;

  public ShowRecentSearchRepositoryImpl_Factory(Provider<ShowRecentSearchDao> showRecentSearchDaoProvider) {
    this.showRecentSearchDaoProvider = showRecentSearchDaoProvider;
  }

  @Override
  public ShowRecentSearchRepositoryImpl get() {
    // Each call asks the provider anew and builds a new repository around whatever dao it returns.
    return newInstance(showRecentSearchDaoProvider.get());
  }

  /**
   * A new factory on every call, unlike the no-argument FilterRepositoryImpl_Factory, which hands
   * out one shared holder instance; here each factory carries its own provider.
   */
  public static ShowRecentSearchRepositoryImpl_Factory create(Provider<ShowRecentSearchDao> showRecentSearchDaoProvider) {
    return new ShowRecentSearchRepositoryImpl_Factory(showRecentSearchDaoProvider);
  }

  /**
   * For callers that already hold a dao, with no provider involved.
   */
  public static ShowRecentSearchRepositoryImpl newInstance(ShowRecentSearchDao showRecentSearchDao) {
    return new ShowRecentSearchRepositoryImpl(showRecentSearchDao);
  }
}
