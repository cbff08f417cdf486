/*
 * Dagger factory for MyShowsHandler: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.local.data.store.session.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyShowsHandler_Factory implements Factory<MyShowsHandler> {
  private final Provider<SessionStore> sessionStoreProvider;

  public MyShowsHandler_Factory(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public MyShowsHandler get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static MyShowsHandler_Factory create(Provider<SessionStore> sessionStoreProvider) {
    return new MyShowsHandler_Factory(sessionStoreProvider);
  }

  public static MyShowsHandler newInstance(SessionStore sessionStore) {
    return new MyShowsHandler(sessionStore);
  }
}
