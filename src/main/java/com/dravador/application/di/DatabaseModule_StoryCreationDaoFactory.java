/*
 * Dagger factory for DatabaseModule.storyCreationDao: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.database.PoshDatabase;
import com.dravador.stories.creation.dao.StoryCreationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gives the StoryCreationDao built from the PoshDatabase the provider yields. Like the other DAO
 * factories beside it, its one dependency is the database.
 */
public final class DatabaseModule_StoryCreationDaoFactory implements Factory<StoryCreationDao> {
  private final Provider<PoshDatabase> poshDatabaseProvider;

  public DatabaseModule_StoryCreationDaoFactory(Provider<PoshDatabase> poshDatabaseProvider) {
    this.poshDatabaseProvider = poshDatabaseProvider;
  }

  @Override
  public StoryCreationDao get() {
    // Nothing is cached here: two get() calls read the provider twice and ask the module twice.
    return storyCreationDao(poshDatabaseProvider.get());
  }

  public static DatabaseModule_StoryCreationDaoFactory create(Provider<PoshDatabase> poshDatabaseProvider) {
    return new DatabaseModule_StoryCreationDaoFactory(poshDatabaseProvider);
  }

  /**
   * Lets code holding a PoshDatabase reach the module without a Provider, with the same null
   * check.
   */
  public static StoryCreationDao storyCreationDao(PoshDatabase poshDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.storyCreationDao(poshDatabase));
  }
}
