/*
 * Dagger factory for PollDetailsDataAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream.polls;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() makes one call to the provider and passes the result to a new PollDetailsDataAdapter;
 * whether two calls share one PollDetailsAdapter depends on that provider.
 */
public final class PollDetailsDataAdapter_Factory implements Factory<PollDetailsDataAdapter> {
  private final Provider<PollDetailsAdapter> pollDetailsAdapterProvider;

  public PollDetailsDataAdapter_Factory(Provider<PollDetailsAdapter> pollDetailsAdapterProvider) {
    this.pollDetailsAdapterProvider = pollDetailsAdapterProvider;
  }

  @Override
  public PollDetailsDataAdapter get() {
    return newInstance(pollDetailsAdapterProvider.get());
  }

  /**
   * create stores the given provider as it is and returns a new factory on every call.
   */
  public static PollDetailsDataAdapter_Factory create(Provider<PollDetailsAdapter> pollDetailsAdapterProvider) {
    return new PollDetailsDataAdapter_Factory(pollDetailsAdapterProvider);
  }

  public static PollDetailsDataAdapter newInstance(PollDetailsAdapter pollDetailsAdapter) {
    return new PollDetailsDataAdapter(pollDetailsAdapter);
  }
}
