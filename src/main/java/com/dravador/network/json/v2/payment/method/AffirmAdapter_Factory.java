/*
 * Dagger factory for AffirmAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.v2.payment.method;

import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's component calls get() to obtain an AffirmAdapter; the factory holds only the two
 * providers and never an adapter instance.
 */
public final class AffirmAdapter_Factory implements Factory<AffirmAdapter> {
  /**
   * Resolved on each get(), so whether every AffirmAdapter shares one MethodTypeAdapter depends on
   * how this provider is bound.
   */
  private final Provider<MethodTypeAdapter> methodTypeAdapterProvider;

  private final Provider<ProviderTypeAdapter> providerTypeAdapterProvider;

  public AffirmAdapter_Factory(Provider<MethodTypeAdapter> methodTypeAdapterProvider, Provider<ProviderTypeAdapter> providerTypeAdapterProvider) {
    this.methodTypeAdapterProvider = methodTypeAdapterProvider;
    this.providerTypeAdapterProvider = providerTypeAdapterProvider;
  }

  /**
   * get() does no caching of its own: each call asks both providers again and builds a fresh
   * AffirmAdapter.
   */
  @Override
  public AffirmAdapter get() {
    return newInstance(methodTypeAdapterProvider.get(), providerTypeAdapterProvider.get());
  }

  /**
   * Taking providers instead of instances defers building the nested adapters until get() is first
   * called.
   */
  public static AffirmAdapter_Factory create(Provider<MethodTypeAdapter> methodTypeAdapterProvider, Provider<ProviderTypeAdapter> providerTypeAdapterProvider) {
    return new AffirmAdapter_Factory(methodTypeAdapterProvider, providerTypeAdapterProvider);
  }

  /**
   * Builds an AffirmAdapter directly from adapters the caller already holds, without going through
   * providers.
   */
  public static AffirmAdapter newInstance(MethodTypeAdapter methodTypeAdapter, ProviderTypeAdapter providerTypeAdapter) {
    return new AffirmAdapter(methodTypeAdapter, providerTypeAdapter);
  }
}
