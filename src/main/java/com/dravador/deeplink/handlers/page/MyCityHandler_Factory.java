/*
 * Dagger factory for MyCityHandler: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.local.data.store.session.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCityHandler_Factory implements Factory<MyCityHandler> {
  private final Provider<SessionStore> sessionStoreProvider;

  public MyCityHandler_Factory(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public MyCityHandler get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static MyCityHandler_Factory create(Provider<SessionStore> sessionStoreProvider) {
    return new MyCityHandler_Factory(sessionStoreProvider);
  }

  public static MyCityHandler newInstance(SessionStore sessionStore) {
    return new MyCityHandler(sessionStore);
  }
}
