/*
 * Dagger factory for ShareToFollowersHandler: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.local.data.store.session.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareToFollowersHandler_Factory implements Factory<ShareToFollowersHandler> {
  private final Provider<SessionStore> sessionStoreProvider;

  public ShareToFollowersHandler_Factory(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public ShareToFollowersHandler get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static ShareToFollowersHandler_Factory create(Provider<SessionStore> sessionStoreProvider) {
    return new ShareToFollowersHandler_Factory(sessionStoreProvider);
  }

  public static ShareToFollowersHandler newInstance(SessionStore sessionStore) {
    return new ShareToFollowersHandler(sessionStore);
  }
}
