/*
 * Dagger factory for DatabaseModule.timeStampDao: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.database.PoshDatabase;
import com.dravador.db.timestamps.dao.TimeStampDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_TimeStampDaoFactory implements Factory<TimeStampDao> {
  private final Provider<PoshDatabase> poshDatabaseProvider;

  public DatabaseModule_TimeStampDaoFactory(Provider<PoshDatabase> poshDatabaseProvider) {
    this.poshDatabaseProvider = poshDatabaseProvider;
  }

  @Override
  public TimeStampDao get() {
    return timeStampDao(poshDatabaseProvider.get());
  }

  public static DatabaseModule_TimeStampDaoFactory create(Provider<PoshDatabase> poshDatabaseProvider) {
    return new DatabaseModule_TimeStampDaoFactory(poshDatabaseProvider);
  }

  public static TimeStampDao timeStampDao(PoshDatabase poshDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.timeStampDao(poshDatabase));
  }
}
