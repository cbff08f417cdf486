/*
 * Dagger factory for GooglePayAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.v2.payment.method;

import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One Provider for each GooglePayAdapter constructor dependency, stored in constructor order.
 */
public final class GooglePayAdapter_Factory implements Factory<GooglePayAdapter> {
  private final Provider<MethodTypeAdapter> methodTypeAdapterProvider;

  private final Provider<ProviderTypeAdapter> providerTypeAdapterProvider;

  private final Provider<StatusAdapter> statusAdapterProvider;

  private final Provider<GooglePayMetaAdapter> googlePayMetaAdapterProvider;

  /**
   * The store, not its current i18n value, is what reaches GooglePayAdapter, which reads i18n on
   * each billing-address conversion.
   */
  private final Provider<I18nStore> i18nStoreProvider;

  /**
   * Only stores the five providers; nothing is resolved yet.
   */
  public GooglePayAdapter_Factory(Provider<MethodTypeAdapter> methodTypeAdapterProvider, Provider<ProviderTypeAdapter> providerTypeAdapterProvider, Provider<StatusAdapter> statusAdapterProvider, Provider<GooglePayMetaAdapter> googlePayMetaAdapterProvider, Provider<I18nStore> i18nStoreProvider) {
    this.methodTypeAdapterProvider = methodTypeAdapterProvider;
    this.providerTypeAdapterProvider = providerTypeAdapterProvider;
    this.statusAdapterProvider = statusAdapterProvider;
    this.googlePayMetaAdapterProvider = googlePayMetaAdapterProvider;
    this.i18nStoreProvider = i18nStoreProvider;
  }

  /**
   * Every call resolves all five providers anew and hands them over by position; this method
   * itself keeps no instance, so any reuse comes from the component's scoping.
   */
  @Override
  public GooglePayAdapter get() {
    return newInstance(methodTypeAdapterProvider.get(), providerTypeAdapterProvider.get(), statusAdapterProvider.get(), googlePayMetaAdapterProvider.get(), i18nStoreProvider.get());
  }

  /**
   * Returns a new factory on each call, wrapping the given providers.
   */
  public static GooglePayAdapter_Factory create(Provider<MethodTypeAdapter> methodTypeAdapterProvider, Provider<ProviderTypeAdapter> providerTypeAdapterProvider, Provider<StatusAdapter> statusAdapterProvider, Provider<GooglePayMetaAdapter> googlePayMetaAdapterProvider, Provider<I18nStore> i18nStoreProvider) {
    return new GooglePayAdapter_Factory(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, googlePayMetaAdapterProvider, i18nStoreProvider);
  }

  /**
   * Lets a caller with ready-made dependencies build a GooglePayAdapter without providers.
   */
  public static GooglePayAdapter newInstance(MethodTypeAdapter methodTypeAdapter, ProviderTypeAdapter providerTypeAdapter, StatusAdapter statusAdapter, GooglePayMetaAdapter googlePayMetaAdapter, I18nStore i18nStore) {
    return new GooglePayAdapter(methodTypeAdapter, providerTypeAdapter, statusAdapter, googlePayMetaAdapter, i18nStore);
  }
}
