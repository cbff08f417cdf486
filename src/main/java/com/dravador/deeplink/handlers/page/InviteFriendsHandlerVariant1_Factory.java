/*
 * Dagger factory for InviteFriendsHandlerVariant1: get() builds a new one from the current values
 * of its providers on every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.local.data.store.session.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger builds InviteFriendsHandlerVariant1 through this factory; unlike the no-argument
 * factories, it holds a Provider and has no shared instance.
 */
public final class InviteFriendsHandlerVariant1_Factory implements Factory<InviteFriendsHandlerVariant1> {
  private final Provider<SessionStore> sessionStoreProvider;

  public InviteFriendsHandlerVariant1_Factory(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public InviteFriendsHandlerVariant1 get() {
    // The provider is asked on each get(), so each new handler gets whatever SessionStore the
    // provider returns at that moment.
    return newInstance(sessionStoreProvider.get());
  }

  /**
   * create() does exactly what the public constructor does and serves as the static entry point.
   */
  public static InviteFriendsHandlerVariant1_Factory create(Provider<SessionStore> sessionStoreProvider) {
    return new InviteFriendsHandlerVariant1_Factory(sessionStoreProvider);
  }

  /**
   * newInstance() skips the provider and wraps a SessionStore the caller already holds.
   */
  public static InviteFriendsHandlerVariant1 newInstance(SessionStore sessionStore) {
    return new InviteFriendsHandlerVariant1(sessionStore);
  }
}
