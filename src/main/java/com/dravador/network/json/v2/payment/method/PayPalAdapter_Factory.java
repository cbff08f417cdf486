/*
 * Dagger factory for PayPalAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.v2.payment.method;

import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider for each PayPalAdapter constructor parameter and asks them for values only
 * inside get(), so building the factory builds no dependency.
 */
public final class PayPalAdapter_Factory implements Factory<PayPalAdapter> {
  /**
   * The five providers follow the constructor's order: method type, provider type, status, meta
   * adapter, i18n store.
   */
  private final Provider<MethodTypeAdapter> methodTypeAdapterProvider;

  private final Provider<ProviderTypeAdapter> providerTypeAdapterProvider;

  private final Provider<StatusAdapter> statusAdapterProvider;

  private final Provider<PayPalMetaAdapter> payPalMetaAdapterProvider;

  private final Provider<I18nStore> i18nStoreProvider;

  /**
   * Only stores the providers and calls none of them.
   */
  public PayPalAdapter_Factory(Provider<MethodTypeAdapter> methodTypeAdapterProvider, Provider<ProviderTypeAdapter> providerTypeAdapterProvider, Provider<StatusAdapter> statusAdapterProvider, Provider<PayPalMetaAdapter> payPalMetaAdapterProvider, Provider<I18nStore> i18nStoreProvider) {
    this.methodTypeAdapterProvider = methodTypeAdapterProvider;
    this.providerTypeAdapterProvider = providerTypeAdapterProvider;
    this.statusAdapterProvider = statusAdapterProvider;
    this.payPalMetaAdapterProvider = payPalMetaAdapterProvider;
    this.i18nStoreProvider = i18nStoreProvider;
  }

  @Override
  public PayPalAdapter get() {
    // Calls every provider on each get(); whether repeated calls share the same dependencies is
    // decided by each Provider.
    return newInstance(methodTypeAdapterProvider.get(), providerTypeAdapterProvider.get(), statusAdapterProvider.get(), payPalMetaAdapterProvider.get(), i18nStoreProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the shared instance handed out by the no-argument
   * factories.
   */
  public static PayPalAdapter_Factory create(Provider<MethodTypeAdapter> methodTypeAdapterProvider, Provider<ProviderTypeAdapter> providerTypeAdapterProvider, Provider<StatusAdapter> statusAdapterProvider, Provider<PayPalMetaAdapter> payPalMetaAdapterProvider, Provider<I18nStore> i18nStoreProvider) {
    return new PayPalAdapter_Factory(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, payPalMetaAdapterProvider, i18nStoreProvider);
  }

  /**
   * Builds the adapter directly from instances the caller already holds, without going through any
   * Provider.
   */
  public static PayPalAdapter newInstance(MethodTypeAdapter methodTypeAdapter, ProviderTypeAdapter providerTypeAdapter, StatusAdapter statusAdapter, PayPalMetaAdapter payPalMetaAdapter, I18nStore i18nStore) {
    return new PayPalAdapter(methodTypeAdapter, providerTypeAdapter, statusAdapter, payPalMetaAdapter, i18nStore);
  }
}
