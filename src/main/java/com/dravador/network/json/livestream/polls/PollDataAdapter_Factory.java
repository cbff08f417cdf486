/*
 * Dagger factory for PollDataAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream.polls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollDataAdapter_Factory implements Factory<PollDataAdapter> {
  private final Provider<PollOptionAdapter> pollOptionAdapterProvider;

  public PollDataAdapter_Factory(Provider<PollOptionAdapter> pollOptionAdapterProvider) {
    this.pollOptionAdapterProvider = pollOptionAdapterProvider;
  }

  @Override
  public PollDataAdapter get() {
    return newInstance(pollOptionAdapterProvider.get());
  }

  public static PollDataAdapter_Factory create(Provider<PollOptionAdapter> pollOptionAdapterProvider) {
    return new PollDataAdapter_Factory(pollOptionAdapterProvider);
  }

  public static PollDataAdapter newInstance(PollOptionAdapter pollOptionAdapter) {
    return new PollDataAdapter(pollOptionAdapter);
  }
}
