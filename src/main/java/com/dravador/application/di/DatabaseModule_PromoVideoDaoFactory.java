/*
 * Dagger factory for DatabaseModule.promoVideoDao: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.database.PoshDatabase;
import com.dravador.local.data.store.shows.PromoVideoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps one PoshDatabase to its PromoVideoDao through the module. Its only state is the provider,
 * fixed at construction.
 */
public final class DatabaseModule_PromoVideoDaoFactory implements Factory<PromoVideoDao> {
  private final Provider<PoshDatabase> poshDatabaseProvider;

  public DatabaseModule_PromoVideoDaoFactory(Provider<PoshDatabase> poshDatabaseProvider) {
    this.poshDatabaseProvider = poshDatabaseProvider;
  }

  @Override
  public PromoVideoDao get() {
    // Each get() reads the provider afresh and calls the module once. If the provider throws, the
    // module is never reached.
    return promoVideoDao(poshDatabaseProvider.get());
  }

  public static DatabaseModule_PromoVideoDaoFactory create(Provider<PoshDatabase> poshDatabaseProvider) {
    return new DatabaseModule_PromoVideoDaoFactory(poshDatabaseProvider);
  }

  /**
   * Static form for callers that already hold the database, skipping the provider.
   */
  public static PromoVideoDao promoVideoDao(PoshDatabase poshDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.promoVideoDao(poshDatabase));
  }
}
