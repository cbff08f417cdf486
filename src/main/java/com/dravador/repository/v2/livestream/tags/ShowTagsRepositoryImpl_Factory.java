/*
 * Dagger factory for ShowTagsRepositoryImpl, in the shape of the generated factories beside it.
 */
package com.dravador.repository.v2.livestream.tags;

import com.dravador.local.data.store.shows.tags.ShowTagDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds ShowTagsRepositoryImpl from its constructor arguments.
 */
public final class ShowTagsRepositoryImpl_Factory implements Factory<ShowTagsRepositoryImpl> {
  private final Provider<ShowTagDao> showTagDaoProvider;

  public ShowTagsRepositoryImpl_Factory(Provider<ShowTagDao> showTagDaoProvider) {
    this.showTagDaoProvider = showTagDaoProvider;
  }

  @Override
  public ShowTagsRepositoryImpl get() {
    return newInstance(showTagDaoProvider.get());
  }

  public static ShowTagsRepositoryImpl_Factory create(Provider<ShowTagDao> showTagDaoProvider) {
    return new ShowTagsRepositoryImpl_Factory(showTagDaoProvider);
  }

  public static ShowTagsRepositoryImpl newInstance(ShowTagDao showTagDao) {
    return new ShowTagsRepositoryImpl(showTagDao);
  }
}
