/*
 * Dagger factory for DatabaseModule.listingVideoDao: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.database.PoshDatabase;
import com.dravador.db.listing.video.dao.ListingVideoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields the ListingVideoDao from whatever PoshDatabase the provider gives at call time. The
 * factory keeps only the provider, never the database or the DAO.
 */
public final class DatabaseModule_ListingVideoDaoFactory implements Factory<ListingVideoDao> {
  private final Provider<PoshDatabase> poshDatabaseProvider;

  public DatabaseModule_ListingVideoDaoFactory(Provider<PoshDatabase> poshDatabaseProvider) {
    this.poshDatabaseProvider = poshDatabaseProvider;
  }

  @Override
  public ListingVideoDao get() {
    // The provider is read anew on every get(). If it returns a different database between calls,
    // the DAO comes from the new one.
    return listingVideoDao(poshDatabaseProvider.get());
  }

  public static DatabaseModule_ListingVideoDaoFactory create(Provider<PoshDatabase> poshDatabaseProvider) {
    return new DatabaseModule_ListingVideoDaoFactory(poshDatabaseProvider);
  }

  /**
   * Usable without a factory instance.
   */
  public static ListingVideoDao listingVideoDao(PoshDatabase poshDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.listingVideoDao(poshDatabase));
  }
}
