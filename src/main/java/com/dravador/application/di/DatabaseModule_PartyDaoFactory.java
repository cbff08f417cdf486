/*
 * Dagger factory for DatabaseModule.partyDao: get() calls the @Provides method with the current
 * values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.database.PoshDatabase;
import com.dravador.db.parties.dao.PartyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_PartyDaoFactory implements Factory<PartyDao> {
  private final Provider<PoshDatabase> poshDatabaseProvider;

  public DatabaseModule_PartyDaoFactory(Provider<PoshDatabase> poshDatabaseProvider) {
    this.poshDatabaseProvider = poshDatabaseProvider;
  }

  @Override
  public PartyDao get() {
    return partyDao(poshDatabaseProvider.get());
  }

  public static DatabaseModule_PartyDaoFactory create(Provider<PoshDatabase> poshDatabaseProvider) {
    return new DatabaseModule_PartyDaoFactory(poshDatabaseProvider);
  }

  public static PartyDao partyDao(PoshDatabase poshDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.partyDao(poshDatabase));
  }
}
