/*
 * Dagger factory for DatabaseModule.showTagsDao: get() calls the @Provides method with the current
 * values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.database.PoshDatabase;
import com.dravador.local.data.store.shows.tags.ShowTagDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ShowTagsDaoFactory implements Factory<ShowTagDao> {
  private final Provider<PoshDatabase> poshDatabaseProvider;

  public DatabaseModule_ShowTagsDaoFactory(Provider<PoshDatabase> poshDatabaseProvider) {
    this.poshDatabaseProvider = poshDatabaseProvider;
  }

  @Override
  public ShowTagDao get() {
    return showTagsDao(poshDatabaseProvider.get());
  }

  public static DatabaseModule_ShowTagsDaoFactory create(Provider<PoshDatabase> poshDatabaseProvider) {
    return new DatabaseModule_ShowTagsDaoFactory(poshDatabaseProvider);
  }

  public static ShowTagDao showTagsDao(PoshDatabase poshDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.showTagsDao(poshDatabase));
  }
}
