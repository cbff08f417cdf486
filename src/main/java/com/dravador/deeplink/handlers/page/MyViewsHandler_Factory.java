/*
 * Dagger factory for MyViewsHandler: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.local.data.store.session.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyViewsHandler_Factory implements Factory<MyViewsHandler> {
  private final Provider<SessionStore> sessionStoreProvider;

  public MyViewsHandler_Factory(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public MyViewsHandler get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static MyViewsHandler_Factory create(Provider<SessionStore> sessionStoreProvider) {
    return new MyViewsHandler_Factory(sessionStoreProvider);
  }

  public static MyViewsHandler newInstance(SessionStore sessionStore) {
    return new MyViewsHandler(sessionStore);
  }
}
