/*
 * Dagger factory for OldNetworkModule.gson: get() calls the @Provides method with the current
 * values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.local.data.store.i18n.I18nStore;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OldNetworkModule_GsonFactory implements Factory<Gson> {
  private final Provider<I18nStore> i18nStoreProvider;

  public OldNetworkModule_GsonFactory(Provider<I18nStore> i18nStoreProvider) {
    this.i18nStoreProvider = i18nStoreProvider;
  }

  @Override
  public Gson get() {
    return gson(i18nStoreProvider.get());
  }

  public static OldNetworkModule_GsonFactory create(Provider<I18nStore> i18nStoreProvider) {
    return new OldNetworkModule_GsonFactory(i18nStoreProvider);
  }

  public static Gson gson(I18nStore i18nStore) {
    return Preconditions.checkNotNullFromProvides(OldNetworkModule.INSTANCE.gson(i18nStore));
  }
}
