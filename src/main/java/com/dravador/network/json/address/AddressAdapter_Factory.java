/*
 * Builds AddressAdapter instances by fetching an I18nStore from the held provider each time get is
 * called and passing it to the adapter's constructor.
 */
package com.dravador.network.json.address;

import com.dravador.local.data.store.i18n.I18nStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressAdapter_Factory implements Factory<AddressAdapter> {
  private final Provider<I18nStore> i18nStoreProvider;

  public AddressAdapter_Factory(Provider<I18nStore> i18nStoreProvider) {
    this.i18nStoreProvider = i18nStoreProvider;
  }

  @Override
  public AddressAdapter get() {
    // The store is fetched at every call rather than at construction, so each adapter gets
    // whatever instance the provider supplies at that moment.
    return newInstance(i18nStoreProvider.get());
  }

  public static AddressAdapter_Factory create(Provider<I18nStore> i18nStoreProvider) {
    return new AddressAdapter_Factory(i18nStoreProvider);
  }

  public static AddressAdapter newInstance(I18nStore i18nStore) {
    return new AddressAdapter(i18nStore);
  }
}
