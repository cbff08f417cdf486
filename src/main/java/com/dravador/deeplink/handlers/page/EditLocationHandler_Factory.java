/*
 * Dagger factory for EditLocationHandler: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.local.data.store.session.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditLocationHandler_Factory implements Factory<EditLocationHandler> {
  private final Provider<SessionStore> sessionStoreProvider;

  public EditLocationHandler_Factory(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public EditLocationHandler get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static EditLocationHandler_Factory create(Provider<SessionStore> sessionStoreProvider) {
    return new EditLocationHandler_Factory(sessionStoreProvider);
  }

  public static EditLocationHandler newInstance(SessionStore sessionStore) {
    return new EditLocationHandler(sessionStore);
  }
}
