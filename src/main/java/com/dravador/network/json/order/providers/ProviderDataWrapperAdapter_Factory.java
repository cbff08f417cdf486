/*
 * Builds ProviderDataWrapperAdapter objects for Dagger, each wrapping a ProviderDataAdapter taken
 * from an injected Provider. create and the constructor only store that provider, and get asks it
 * for an adapter and passes it to newInstance.
 */
package com.dravador.network.json.order.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderDataWrapperAdapter_Factory implements Factory<ProviderDataWrapperAdapter> {
  private final Provider<ProviderDataAdapter> providerDataAdapterProvider;

  public ProviderDataWrapperAdapter_Factory(
      Provider<ProviderDataAdapter> providerDataAdapterProvider) {
    this.providerDataAdapterProvider = providerDataAdapterProvider;
  }

  @Override
  public ProviderDataWrapperAdapter get() {
    // The provider is queried on every get call, so whether wrappers share one ProviderDataAdapter
    // depends on how that provider is scoped.
    return newInstance(providerDataAdapterProvider.get());
  }

  public static ProviderDataWrapperAdapter_Factory create(
      Provider<ProviderDataAdapter> providerDataAdapterProvider) {
    return new ProviderDataWrapperAdapter_Factory(providerDataAdapterProvider);
  }

  public static ProviderDataWrapperAdapter newInstance(ProviderDataAdapter providerDataAdapter) {
    return new ProviderDataWrapperAdapter(providerDataAdapter);
  }
}
