/*
 * Dagger factory for PollIdContainerAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream.polls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollIdContainerAdapter_Factory implements Factory<PollIdContainerAdapter> {
  private final Provider<PollIdDataAdapter> pollIdDataAdapterProvider;

  public PollIdContainerAdapter_Factory(Provider<PollIdDataAdapter> pollIdDataAdapterProvider) {
    this.pollIdDataAdapterProvider = pollIdDataAdapterProvider;
  }

  @Override
  public PollIdContainerAdapter get() {
    return newInstance(pollIdDataAdapterProvider.get());
  }

  public static PollIdContainerAdapter_Factory create(Provider<PollIdDataAdapter> pollIdDataAdapterProvider) {
    return new PollIdContainerAdapter_Factory(pollIdDataAdapterProvider);
  }

  public static PollIdContainerAdapter newInstance(PollIdDataAdapter pollIdDataAdapter) {
    return new PollIdContainerAdapter(pollIdDataAdapter);
  }
}
