/*
 * Dagger factory for DatabaseModule.showDao: get() calls the @Provides method with the current
 * values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.database.PoshDatabase;
import com.dravador.db.posh.shows.doa.ShowDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ShowDaoFactory implements Factory<ShowDao> {
  private final Provider<PoshDatabase> poshDatabaseProvider;

  public DatabaseModule_ShowDaoFactory(Provider<PoshDatabase> poshDatabaseProvider) {
    this.poshDatabaseProvider = poshDatabaseProvider;
  }

  @Override
  public ShowDao get() {
    return showDao(poshDatabaseProvider.get());
  }

  public static DatabaseModule_ShowDaoFactory create(Provider<PoshDatabase> poshDatabaseProvider) {
    return new DatabaseModule_ShowDaoFactory(poshDatabaseProvider);
  }

  public static ShowDao showDao(PoshDatabase poshDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.showDao(poshDatabase));
  }
}
