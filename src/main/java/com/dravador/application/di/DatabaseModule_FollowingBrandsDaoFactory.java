/*
 * Dagger factory for DatabaseModule.followingBrandsDao: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.database.PoshDatabase;
import com.dravador.local.data.store.brands.FollowingBrandsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns a PoshDatabase into its FollowingBrandsDao by calling the module. Nothing is cached, so
 * each get() reads poshDatabaseProvider and asks the module again.
 */
public final class DatabaseModule_FollowingBrandsDaoFactory implements Factory<FollowingBrandsDao> {
  private final Provider<PoshDatabase> poshDatabaseProvider;

  public DatabaseModule_FollowingBrandsDaoFactory(Provider<PoshDatabase> poshDatabaseProvider) {
    this.poshDatabaseProvider = poshDatabaseProvider;
  }

  @Override
  public FollowingBrandsDao get() {
    // poshDatabaseProvider.get() runs before the module call, so any failure in producing the
    // database shows up here, before followingBrandsDao is reached.
    return followingBrandsDao(poshDatabaseProvider.get());
  }

  public static DatabaseModule_FollowingBrandsDaoFactory create(Provider<PoshDatabase> poshDatabaseProvider) {
    return new DatabaseModule_FollowingBrandsDaoFactory(poshDatabaseProvider);
  }

  /**
   * Static path for code that already holds a PoshDatabase.
   */
  public static FollowingBrandsDao followingBrandsDao(PoshDatabase poshDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.followingBrandsDao(poshDatabase));
  }
}
