/*
 * Dagger factory for PartyDetailHandlerVariant1: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.repository.parties.PartyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds one provider because the handler's constructor takes one dependency, the
 * PartyRepository.
 */
public final class PartyDetailHandlerVariant1_Factory implements Factory<PartyDetailHandlerVariant1> {
  /**
   * The field keeps the Provider rather than a repository, so the repository is asked for only
   * when get() runs, not when the factory is made.
   */
  private final Provider<PartyRepository> partyRepositoryProvider;

  public PartyDetailHandlerVariant1_Factory(Provider<PartyRepository> partyRepositoryProvider) {
    this.partyRepositoryProvider = partyRepositoryProvider;
  }

  @Override
  public PartyDetailHandlerVariant1 get() {
    return newInstance(partyRepositoryProvider.get());
  }

  /**
   * Unlike the dependency-free factories, which hand back one shared instance, create builds a new
   * factory on each call.
   */
  public static PartyDetailHandlerVariant1_Factory create(Provider<PartyRepository> partyRepositoryProvider) {
    return new PartyDetailHandlerVariant1_Factory(partyRepositoryProvider);
  }

  /**
   * newInstance skips the provider and takes the repository directly, for callers that already
   * hold one.
   */
  public static PartyDetailHandlerVariant1 newInstance(PartyRepository partyRepository) {
    return new PartyDetailHandlerVariant1(partyRepository);
  }
}
