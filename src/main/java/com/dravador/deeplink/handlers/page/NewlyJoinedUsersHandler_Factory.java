/*
 * Dagger factory for NewlyJoinedUsersHandler: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.local.data.store.session.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewlyJoinedUsersHandler_Factory implements Factory<NewlyJoinedUsersHandler> {
  private final Provider<SessionStore> sessionStoreProvider;

  public NewlyJoinedUsersHandler_Factory(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public NewlyJoinedUsersHandler get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static NewlyJoinedUsersHandler_Factory create(Provider<SessionStore> sessionStoreProvider) {
    return new NewlyJoinedUsersHandler_Factory(sessionStoreProvider);
  }

  public static NewlyJoinedUsersHandler newInstance(SessionStore sessionStore) {
    return new NewlyJoinedUsersHandler(sessionStore);
  }
}
