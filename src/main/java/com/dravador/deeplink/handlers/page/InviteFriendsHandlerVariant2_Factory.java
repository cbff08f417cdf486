/*
 * Dagger factory for InviteFriendsHandlerVariant2: get() builds a new one from the current values
 * of its providers on every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.local.data.store.session.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger builds InviteFriendsHandlerVariant2 through this factory; it keeps a Provider instead of
 * a shared singleton like the no-argument factories.
 */
public final class InviteFriendsHandlerVariant2_Factory implements Factory<InviteFriendsHandlerVariant2> {
  private final Provider<SessionStore> sessionStoreProvider;

  public InviteFriendsHandlerVariant2_Factory(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public InviteFriendsHandlerVariant2 get() {
    // sessionStoreProvider.get() runs on every get(), so each handler receives the SessionStore
    // the provider gives at that call.
    return newInstance(sessionStoreProvider.get());
  }

  /**
   * create() is the static equivalent of the public constructor.
   */
  public static InviteFriendsHandlerVariant2_Factory create(Provider<SessionStore> sessionStoreProvider) {
    return new InviteFriendsHandlerVariant2_Factory(sessionStoreProvider);
  }

  /**
   * newInstance() takes a SessionStore directly and leaves the provider out.
   */
  public static InviteFriendsHandlerVariant2 newInstance(SessionStore sessionStore) {
    return new InviteFriendsHandlerVariant2(sessionStore);
  }
}
