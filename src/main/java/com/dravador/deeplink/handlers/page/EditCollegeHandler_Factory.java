/*
 * Dagger factory for EditCollegeHandler: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.local.data.store.session.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCollegeHandler_Factory implements Factory<EditCollegeHandler> {
  private final Provider<SessionStore> sessionStoreProvider;

  public EditCollegeHandler_Factory(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public EditCollegeHandler get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static EditCollegeHandler_Factory create(Provider<SessionStore> sessionStoreProvider) {
    return new EditCollegeHandler_Factory(sessionStoreProvider);
  }

  public static EditCollegeHandler newInstance(SessionStore sessionStore) {
    return new EditCollegeHandler(sessionStore);
  }
}
