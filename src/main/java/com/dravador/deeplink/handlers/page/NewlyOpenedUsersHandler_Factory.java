/*
 * Dagger factory for NewlyOpenedUsersHandler: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.local.data.store.session.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewlyOpenedUsersHandler_Factory implements Factory<NewlyOpenedUsersHandler> {
  private final Provider<SessionStore> sessionStoreProvider;

  public NewlyOpenedUsersHandler_Factory(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public NewlyOpenedUsersHandler get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static NewlyOpenedUsersHandler_Factory create(Provider<SessionStore> sessionStoreProvider) {
    return new NewlyOpenedUsersHandler_Factory(sessionStoreProvider);
  }

  public static NewlyOpenedUsersHandler newInstance(SessionStore sessionStore) {
    return new NewlyOpenedUsersHandler(sessionStore);
  }
}
