/*
 * Dagger factory for DatabaseModule.showRecentSearchDao: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.database.PoshDatabase;
import com.dravador.local.data.store.shows.recentsearch.ShowRecentSearchDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ShowRecentSearchDao by handing the current PoshDatabase to the module. The factory
 * holds only the provider and keeps no result.
 */
public final class DatabaseModule_ShowRecentSearchDaoFactory implements Factory<ShowRecentSearchDao> {
  private final Provider<PoshDatabase> poshDatabaseProvider;

  public DatabaseModule_ShowRecentSearchDaoFactory(Provider<PoshDatabase> poshDatabaseProvider) {
    this.poshDatabaseProvider = poshDatabaseProvider;
  }

  @Override
  public ShowRecentSearchDao get() {
    // The database is taken from the provider first, so a failure in building it stops this call
    // before showRecentSearchDao runs.
    return showRecentSearchDao(poshDatabaseProvider.get());
  }

  /**
   * Every call makes a new factory. Factories made from the same provider behave alike.
   */
  public static DatabaseModule_ShowRecentSearchDaoFactory create(Provider<PoshDatabase> poshDatabaseProvider) {
    return new DatabaseModule_ShowRecentSearchDaoFactory(poshDatabaseProvider);
  }

  public static ShowRecentSearchDao showRecentSearchDao(PoshDatabase poshDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.showRecentSearchDao(poshDatabase));
  }
}
