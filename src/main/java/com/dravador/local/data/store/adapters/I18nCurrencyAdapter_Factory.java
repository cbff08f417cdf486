/*
 * Dagger factory for I18nCurrencyAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class I18nCurrencyAdapter_Factory implements Factory<I18nCurrencyAdapter> {
  @Override
  public I18nCurrencyAdapter get() {
    return newInstance();
  }

  public static I18nCurrencyAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static I18nCurrencyAdapter newInstance() {
    return new I18nCurrencyAdapter();
  }

  private static final class InstanceHolder {
    private static final I18nCurrencyAdapter_Factory INSTANCE = new I18nCurrencyAdapter_Factory();
  }
}
