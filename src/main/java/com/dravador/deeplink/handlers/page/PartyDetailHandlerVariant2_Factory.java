/*
 * Dagger factory for PartyDetailHandlerVariant2: get() builds a new one from the current values of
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
public final class PartyDetailHandlerVariant2_Factory implements Factory<PartyDetailHandlerVariant2> {
  /**
   * The field keeps the Provider rather than a repository, so the repository is asked for only
   * when get() runs, not when the factory is made.
   */
  private final Provider<PartyRepository> partyRepositoryProvider;

  public PartyDetailHandlerVariant2_Factory(Provider<PartyRepository> partyRepositoryProvider) {
    this.partyRepositoryProvider = partyRepositoryProvider;
  }

  @Override
  public PartyDetailHandlerVariant2 get() {
    return newInstance(partyRepositoryProvider.get());
  }

  /**
   * Unlike the dependency-free factories, which hand back one shared instance, create builds a new
   * factory on each call.
   */
  public static PartyDetailHandlerVariant2_Factory create(Provider<PartyRepository> partyRepositoryProvider) {
    return new PartyDetailHandlerVariant2_Factory(partyRepositoryProvider);
  }

  /**
   * newInstance skips the provider and takes the repository directly, for callers that already
   * hold one.
   */
  public static PartyDetailHandlerVariant2 newInstance(PartyRepository partyRepository) {
    return new PartyDetailHandlerVariant2(partyRepository);
  }
}
