/*
 * Dagger factory for PartyRepositoryImpl. The instance keeps the PartyDao provider and reads it on
 * each get(), while the static create and newInstance build the factory and the repository
 * directly.
 */
package com.dravador.repository.parties;

import com.dravador.db.parties.dao.PartyDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies PartyRepositoryImpl from a PartyDao provider. Every get() builds a new instance.
 */
public final class PartyRepositoryImpl_Factory implements Factory<PartyRepositoryImpl> {
  /**
   * Read anew on every get(), so each repository gets whatever the provider returns at that
   * moment.
   */
  private final Provider<PartyDao> partyDaoProvider;

  public PartyRepositoryImpl_Factory(Provider<PartyDao> partyDaoProvider) {
    this.partyDaoProvider = partyDaoProvider;
  }

  @Override
  public PartyRepositoryImpl get() {
    return newInstance(partyDaoProvider.get());
  }

  public static PartyRepositoryImpl_Factory create(Provider<PartyDao> partyDaoProvider) {
    return new PartyRepositoryImpl_Factory(partyDaoProvider);
  }

  /**
   * Takes an already resolved DAO, so no provider is involved.
   */
  public static PartyRepositoryImpl newInstance(PartyDao partyDao) {
    return new PartyRepositoryImpl(partyDao);
  }
}
