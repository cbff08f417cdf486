/*
 * Dagger factory for AffirmSummaryAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.v2.payment.method.summary;

import com.dravador.network.json.v2.payment.method.MethodTypeAdapter;
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps one Provider for each of AffirmSummaryAdapter's two constructor arguments and calls
 * neither until get(), so building the factory resolves nothing. create() does the same as the
 * constructor, and newInstance() takes ready adapters and skips the providers.
 */
public final class AffirmSummaryAdapter_Factory implements Factory<AffirmSummaryAdapter> {
  private final Provider<MethodTypeAdapter> methodTypeAdapterProvider;

  private final Provider<ProviderTypeAdapter> providerTypeAdapterProvider;

  public AffirmSummaryAdapter_Factory(Provider<MethodTypeAdapter> methodTypeAdapterProvider, Provider<ProviderTypeAdapter> providerTypeAdapterProvider) {
    this.methodTypeAdapterProvider = methodTypeAdapterProvider;
    this.providerTypeAdapterProvider = providerTypeAdapterProvider;
  }

  @Override
  public AffirmSummaryAdapter get() {
    // The method type provider is read before the provider type provider, matching the
    // constructor's parameter order. Whether repeated calls share instances depends on what those
    // providers return.
    return newInstance(methodTypeAdapterProvider.get(), providerTypeAdapterProvider.get());
  }

  public static AffirmSummaryAdapter_Factory create(Provider<MethodTypeAdapter> methodTypeAdapterProvider, Provider<ProviderTypeAdapter> providerTypeAdapterProvider) {
    return new AffirmSummaryAdapter_Factory(methodTypeAdapterProvider, providerTypeAdapterProvider);
  }

  public static AffirmSummaryAdapter newInstance(MethodTypeAdapter methodTypeAdapter, ProviderTypeAdapter providerTypeAdapter) {
    return new AffirmSummaryAdapter(methodTypeAdapter, providerTypeAdapter);
  }
}
