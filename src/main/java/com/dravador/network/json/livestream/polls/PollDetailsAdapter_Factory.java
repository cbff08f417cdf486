/*
 * Dagger factory for PollDetailsAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream.polls;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds a provider rather than a PollDetailsOptionAdapter, so each get() asks for the
 * dependency anew and returns a new PollDetailsAdapter every time.
 */
public final class PollDetailsAdapter_Factory implements Factory<PollDetailsAdapter> {
  private final Provider<PollDetailsOptionAdapter> pollDetailsOptionAdapterProvider;

  public PollDetailsAdapter_Factory(Provider<PollDetailsOptionAdapter> pollDetailsOptionAdapterProvider) {
    this.pollDetailsOptionAdapterProvider = pollDetailsOptionAdapterProvider;
  }

  @Override
  public PollDetailsAdapter get() {
    return newInstance(pollDetailsOptionAdapterProvider.get());
  }

  /**
   * create returns a new factory on each call, unlike the holder-based single instance used by the
   * no-argument factories.
   */
  public static PollDetailsAdapter_Factory create(Provider<PollDetailsOptionAdapter> pollDetailsOptionAdapterProvider) {
    return new PollDetailsAdapter_Factory(pollDetailsOptionAdapterProvider);
  }

  public static PollDetailsAdapter newInstance(PollDetailsOptionAdapter pollDetailsOptionAdapter) {
    return new PollDetailsAdapter(pollDetailsOptionAdapter);
  }
}
