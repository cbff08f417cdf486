/*
 * Dagger factory for CardSummaryAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.v2.payment.method.summary;

import com.dravador.network.json.v2.payment.method.MethodTypeAdapter;
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds a Provider for each of CardSummaryAdapter's two dependencies and resolves neither until
 * get(), so creating the factory touches no dependency. create() just calls the constructor, and
 * newInstance() takes ready-made adapters instead of providers.
 */
public final class CardSummaryAdapter_Factory implements Factory<CardSummaryAdapter> {
  private final Provider<MethodTypeAdapter> methodTypeAdapterProvider;

  private final Provider<ProviderTypeAdapter> providerTypeAdapterProvider;

  public CardSummaryAdapter_Factory(Provider<MethodTypeAdapter> methodTypeAdapterProvider, Provider<ProviderTypeAdapter> providerTypeAdapterProvider) {
    this.methodTypeAdapterProvider = methodTypeAdapterProvider;
    this.providerTypeAdapterProvider = providerTypeAdapterProvider;
  }

  @Override
  public CardSummaryAdapter get() {
    // Each call asks both providers again, method type first and provider type second, matching
    // the constructor. If a provider hands out one shared object, every result shares it.
    return newInstance(methodTypeAdapterProvider.get(), providerTypeAdapterProvider.get());
  }

  public static CardSummaryAdapter_Factory create(Provider<MethodTypeAdapter> methodTypeAdapterProvider, Provider<ProviderTypeAdapter> providerTypeAdapterProvider) {
    return new CardSummaryAdapter_Factory(methodTypeAdapterProvider, providerTypeAdapterProvider);
  }

  public static CardSummaryAdapter newInstance(MethodTypeAdapter methodTypeAdapter, ProviderTypeAdapter providerTypeAdapter) {
    return new CardSummaryAdapter(methodTypeAdapter, providerTypeAdapter);
  }
}
