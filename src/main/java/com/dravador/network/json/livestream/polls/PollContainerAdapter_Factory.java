/*
 * Dagger factory for PollContainerAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream.polls;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps the providers rather than their values, so each get() asks them again; whether
 * that yields a shared or a fresh dependency depends on the providers themselves.
 */
public final class PollContainerAdapter_Factory implements Factory<PollContainerAdapter> {
  private final Provider<PollOptionsAdapter> pollOptionsAdapterProvider;

  private final Provider<PollResponseAdapter> pollResponseAdapterProvider;

  public PollContainerAdapter_Factory(Provider<PollOptionsAdapter> pollOptionsAdapterProvider, Provider<PollResponseAdapter> pollResponseAdapterProvider) {
    this.pollOptionsAdapterProvider = pollOptionsAdapterProvider;
    this.pollResponseAdapterProvider = pollResponseAdapterProvider;
  }

  @Override
  public PollContainerAdapter get() {
    // Java evaluates arguments left to right, so the options provider is asked before the response
    // provider.
    return newInstance(pollOptionsAdapterProvider.get(), pollResponseAdapterProvider.get());
  }

  /**
   * Unlike the no-argument factories, create builds a new factory on every call, because each
   * factory must hold the providers it was given.
   */
  public static PollContainerAdapter_Factory create(Provider<PollOptionsAdapter> pollOptionsAdapterProvider, Provider<PollResponseAdapter> pollResponseAdapterProvider) {
    return new PollContainerAdapter_Factory(pollOptionsAdapterProvider, pollResponseAdapterProvider);
  }

  public static PollContainerAdapter newInstance(PollOptionsAdapter pollOptionsAdapter, PollResponseAdapter pollResponseAdapter) {
    return new PollContainerAdapter(pollOptionsAdapter, pollResponseAdapter);
  }
}
