/*
 * Dagger factory for CardAdapter: get() builds a new one from the current values of its providers
 * on every call.
 */
package com.dravador.network.json.v2.payment.method;

import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.network.json.v2.payment.provider.ProviderTypeAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider for each CardAdapter constructor parameter, in the same order as that
 * constructor.
 */
public final class CardAdapter_Factory implements Factory<CardAdapter> {
  private final Provider<MethodTypeAdapter> methodTypeAdapterProvider;

  private final Provider<ProviderTypeAdapter> providerTypeAdapterProvider;

  private final Provider<StatusAdapter> statusAdapterProvider;

  private final Provider<CardMetaAdapter> cardMetaAdapterProvider;

  /**
   * The I18nStore is resolved in get() like the other dependencies; CardAdapter reads its i18n
   * only later, each time it converts a billing address.
   */
  private final Provider<I18nStore> i18nStoreProvider;

  /**
   * The constructor only stores the providers; none of them is called until get().
   */
  public CardAdapter_Factory(Provider<MethodTypeAdapter> methodTypeAdapterProvider, Provider<ProviderTypeAdapter> providerTypeAdapterProvider, Provider<StatusAdapter> statusAdapterProvider, Provider<CardMetaAdapter> cardMetaAdapterProvider, Provider<I18nStore> i18nStoreProvider) {
    this.methodTypeAdapterProvider = methodTypeAdapterProvider;
    this.providerTypeAdapterProvider = providerTypeAdapterProvider;
    this.statusAdapterProvider = statusAdapterProvider;
    this.cardMetaAdapterProvider = cardMetaAdapterProvider;
    this.i18nStoreProvider = i18nStoreProvider;
  }

  /**
   * Each get() calls all five providers and passes their results by position, so the argument
   * order must match CardAdapter's constructor.
   */
  @Override
  public CardAdapter get() {
    return newInstance(methodTypeAdapterProvider.get(), providerTypeAdapterProvider.get(), statusAdapterProvider.get(), cardMetaAdapterProvider.get(), i18nStoreProvider.get());
  }

  /**
   * The component wires this factory up through create; it makes a new factory on every call,
   * unlike the shared instances the no-argument factories return.
   */
  public static CardAdapter_Factory create(Provider<MethodTypeAdapter> methodTypeAdapterProvider, Provider<ProviderTypeAdapter> providerTypeAdapterProvider, Provider<StatusAdapter> statusAdapterProvider, Provider<CardMetaAdapter> cardMetaAdapterProvider, Provider<I18nStore> i18nStoreProvider) {
    return new CardAdapter_Factory(methodTypeAdapterProvider, providerTypeAdapterProvider, statusAdapterProvider, cardMetaAdapterProvider, i18nStoreProvider);
  }

  /**
   * Builds a CardAdapter straight from ready dependencies, skipping the providers.
   */
  public static CardAdapter newInstance(MethodTypeAdapter methodTypeAdapter, ProviderTypeAdapter providerTypeAdapter, StatusAdapter statusAdapter, CardMetaAdapter cardMetaAdapter, I18nStore i18nStore) {
    return new CardAdapter(methodTypeAdapter, providerTypeAdapter, statusAdapter, cardMetaAdapter, i18nStore);
  }
}
