/*
 * Produces AddressPayloadAdapter objects whose only dependency is an I18nStore, which is read from
 * the held provider each time get is called.
 */
package com.dravador.network.json.address;

import com.dravador.local.data.store.i18n.I18nStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPayloadAdapter_Factory implements Factory<AddressPayloadAdapter> {
  private final Provider<I18nStore> i18nStoreProvider;

  public AddressPayloadAdapter_Factory(Provider<I18nStore> i18nStoreProvider) {
    this.i18nStoreProvider = i18nStoreProvider;
  }

  @Override
  public AddressPayloadAdapter get() {
    // No adapter is cached here, so repeated get calls build separate AddressPayloadAdapter
    // instances around whatever store the provider returns.
    return newInstance(i18nStoreProvider.get());
  }

  public static AddressPayloadAdapter_Factory create(Provider<I18nStore> i18nStoreProvider) {
    return new AddressPayloadAdapter_Factory(i18nStoreProvider);
  }

  public static AddressPayloadAdapter newInstance(I18nStore i18nStore) {
    return new AddressPayloadAdapter(i18nStore);
  }
}
