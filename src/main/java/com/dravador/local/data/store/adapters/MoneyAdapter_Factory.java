/*
 * Dagger factory for MoneyAdapter: get() builds a new one from the current values of its providers
 * on every call.
 */
package com.dravador.local.data.store.adapters;

import com.dravador.local.data.store.i18n.I18nStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoneyAdapter_Factory implements Factory<MoneyAdapter> {
  private final Provider<I18nStore> i18nStoreProvider;

  public MoneyAdapter_Factory(Provider<I18nStore> i18nStoreProvider) {
    this.i18nStoreProvider = i18nStoreProvider;
  }

  @Override
  public MoneyAdapter get() {
    return newInstance(i18nStoreProvider.get());
  }

  public static MoneyAdapter_Factory create(Provider<I18nStore> i18nStoreProvider) {
    return new MoneyAdapter_Factory(i18nStoreProvider);
  }

  public static MoneyAdapter newInstance(I18nStore i18nStore) {
    return new MoneyAdapter(i18nStore);
  }
}
