/*
 * Dagger factory for MyCollegeHandler: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.local.data.store.session.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCollegeHandler_Factory implements Factory<MyCollegeHandler> {
  private final Provider<SessionStore> sessionStoreProvider;

  public MyCollegeHandler_Factory(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public MyCollegeHandler get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static MyCollegeHandler_Factory create(Provider<SessionStore> sessionStoreProvider) {
    return new MyCollegeHandler_Factory(sessionStoreProvider);
  }

  public static MyCollegeHandler newInstance(SessionStore sessionStore) {
    return new MyCollegeHandler(sessionStore);
  }
}
