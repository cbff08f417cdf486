/*
 * Dagger factory for I18nMetaAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class I18nMetaAdapter_Factory implements Factory<I18nMetaAdapter> {
  @Override
  public I18nMetaAdapter get() {
    return newInstance();
  }

  public static I18nMetaAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static I18nMetaAdapter newInstance() {
    return new I18nMetaAdapter();
  }

  private static final class InstanceHolder {
    private static final I18nMetaAdapter_Factory INSTANCE = new I18nMetaAdapter_Factory();
  }
}
