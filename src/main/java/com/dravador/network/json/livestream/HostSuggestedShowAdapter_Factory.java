/*
 * Dagger factory for HostSuggestedShowAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Both providers are stored untouched and only read inside get(), so building the factory builds
 * neither dependency.
 */
public final class HostSuggestedShowAdapter_Factory implements Factory<HostSuggestedShowAdapter> {
  private final Provider<SmallImageAdapter> smallImageAdapterProvider;

  private final Provider<ShowStatusAdapter> showStatusAdapterProvider;

  public HostSuggestedShowAdapter_Factory(Provider<SmallImageAdapter> smallImageAdapterProvider, Provider<ShowStatusAdapter> showStatusAdapterProvider) {
    this.smallImageAdapterProvider = smallImageAdapterProvider;
    this.showStatusAdapterProvider = showStatusAdapterProvider;
  }

  @Override
  public HostSuggestedShowAdapter get() {
    // The providers are read in constructor order, small image first and show status second, to
    // match the parameters of HostSuggestedShowAdapter.
    return newInstance(smallImageAdapterProvider.get(), showStatusAdapterProvider.get());
  }

  public static HostSuggestedShowAdapter_Factory create(Provider<SmallImageAdapter> smallImageAdapterProvider, Provider<ShowStatusAdapter> showStatusAdapterProvider) {
    // Each call returns a new factory. ChatTokenDataJsonAdapter_Factory instead hands back one
    // shared INSTANCE.
    return new HostSuggestedShowAdapter_Factory(smallImageAdapterProvider, showStatusAdapterProvider);
  }

  /**
   * This builds the adapter straight from adapters the caller already holds, without going through
   * any provider.
   */
  public static HostSuggestedShowAdapter newInstance(SmallImageAdapter smallImageAdapter, ShowStatusAdapter showStatusAdapter) {
    return new HostSuggestedShowAdapter(smallImageAdapter, showStatusAdapter);
  }
}
