/*
 * Creates MoneyAdapter objects backed by an I18nStore from the local data layer. get() resolves
 * the store from its provider on each call and builds the adapter through newInstance.
 */
package com.dravador.network.json.money;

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

  /**
   * Unlike the factories that take no arguments, this returns a new factory on each call.
   */
  public static MoneyAdapter_Factory create(Provider<I18nStore> i18nStoreProvider) {
    return new MoneyAdapter_Factory(i18nStoreProvider);
  }

  public static MoneyAdapter newInstance(I18nStore i18nStore) {
    return new MoneyAdapter(i18nStore);
  }
}
