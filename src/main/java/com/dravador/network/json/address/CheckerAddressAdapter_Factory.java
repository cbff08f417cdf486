/*
 * Builds CheckerAddressAdapter instances from an I18nStore that the held provider supplies,
 * resolved anew on each get call.
 */
package com.dravador.network.json.address;

import com.dravador.local.data.store.i18n.I18nStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckerAddressAdapter_Factory implements Factory<CheckerAddressAdapter> {
  private final Provider<I18nStore> i18nStoreProvider;

  public CheckerAddressAdapter_Factory(Provider<I18nStore> i18nStoreProvider) {
    this.i18nStoreProvider = i18nStoreProvider;
  }

  @Override
  public CheckerAddressAdapter get() {
    // Takes the same I18nStore type as AddressAdapter and AddressPayloadAdapter, and does not
    // cache the adapter it returns.
    return newInstance(i18nStoreProvider.get());
  }

  public static CheckerAddressAdapter_Factory create(Provider<I18nStore> i18nStoreProvider) {
    return new CheckerAddressAdapter_Factory(i18nStoreProvider);
  }

  public static CheckerAddressAdapter newInstance(I18nStore i18nStore) {
    return new CheckerAddressAdapter(i18nStore);
  }
}
