/*
 * Dagger factory for VenmoAdapter: get() builds a new one from the current values of its providers
 * on every call.
 */
package com.dravador.network.json.v2.payment.method;

import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per VenmoAdapter constructor argument and resolves none of them before get().
 */
public final class VenmoAdapter_Factory implements Factory<VenmoAdapter> {
  /**
   * The provider fields mirror the VenmoAdapter constructor: method type, provider type, status,
   * meta and i18n store.
   */
  private final Provider<MethodTypeAdapter> methodTypeAdapterProvider;

  private final Provider<ProviderTypeAdapter> providerTypeAdapterProvider;

  private final Provider<StatusAdapter> statusAdapterProvider;

  private final Provider<VenmoMetaAdapter> venmoMetaAdapterProvider;

  /**
   * The I18nStore provider; VenmoAdapter reads its i18n value when converting billing addresses.
   */
  private final Provider<I18nStore> i18nStoreProvider;

  /**
   * Stores the five providers in the order the constructor takes them, and resolves nothing yet.
   */
  public VenmoAdapter_Factory(Provider<MethodTypeAdapter> methodTypeAdapterProvider, Provider<ProviderTypeAdapter> providerTypeAdapterProvider, Provider<StatusAdapter> statusAdapterProvider, Provider<VenmoMetaAdapter> venmoMetaAdapterProvider, Provider<I18nStore> i18nStoreProvider) {
    this.methodTypeAdapterProvider = methodTypeAdapterProvider;
    this.providerTypeAdapterProvider = providerTypeAdapterProvider;
    this.statusAdapterProvider = statusAdapterProvider;
    this.venmoMetaAdapterProvider = venmoMetaAdapterProvider;
    this.i18nStoreProvider = i18nStoreProvider;
  }

  @Override
  public VenmoAdapter get() {
    // Asks every provider for a value on each call, in constructor order; any scoping comes from
    // the providers themselves.
    return newInstance(methodTypeAdapterProvider.get(), providerTypeAdapterProvider.get(), statusAdapterProvider.get(), venmoMetaAdapterProvider.get(), i18nStoreProvider.get());
  }

  /**
   * Returns a new factory on every call, wrapping the given providers.
   */
  public static VenmoAdapter_Factory create(Provider<MethodTypeAdapter> methodTypeAdapterProvider, Provider<ProviderTypeAdapter> providerTypeAdapterProvider, Provider<StatusAdapter> statusAdapterProvider, Provider<VenmoMetaAdapter> venmoMetaAdapterProvider, Provider<I18nStore> i18nStoreProvider) {
    return new VenmoAdapter_Factory(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, venmoMetaAdapterProvider, i18nStoreProvider);
  }

  /**
   * Builds directly from ready instances without any provider; get() passes its resolved values
   * here.
   */
  public static VenmoAdapter newInstance(MethodTypeAdapter methodTypeAdapter, ProviderTypeAdapter providerTypeAdapter, StatusAdapter statusAdapter, VenmoMetaAdapter venmoMetaAdapter, I18nStore i18nStore) {
    return new VenmoAdapter(methodTypeAdapter, providerTypeAdapter, statusAdapter, venmoMetaAdapter, i18nStore);
  }
}
