/*
 * Dagger factory for SwitchBaseMarketHandler, which is built from a SessionStore and a
 * MarketsStore. create() only keeps the two providers; get() asks each for a value, session first
 * and markets second, and hands them to newInstance, which constructs a new handler on every call.
 */
package com.dravador.deeplink.handlers.action;

import com.dravador.local.data.store.session.MarketsStore;
import com.dravador.local.data.store.session.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchBaseMarketHandler_Factory implements Factory<SwitchBaseMarketHandler> {
  /**
   * Supplies the SessionStore that newInstance receives as its session argument.
   */
  private final Provider<SessionStore> sessionProvider;

  private final Provider<MarketsStore> marketsStoreProvider;

  public SwitchBaseMarketHandler_Factory(Provider<SessionStore> sessionProvider,
      Provider<MarketsStore> marketsStoreProvider) {
    this.sessionProvider = sessionProvider;
    this.marketsStoreProvider = marketsStoreProvider;
  }

  @Override
  public SwitchBaseMarketHandler get() {
    return newInstance(sessionProvider.get(), marketsStoreProvider.get());
  }

  public static SwitchBaseMarketHandler_Factory create(Provider<SessionStore> sessionProvider,
      Provider<MarketsStore> marketsStoreProvider) {
    return new SwitchBaseMarketHandler_Factory(sessionProvider, marketsStoreProvider);
  }

  public static SwitchBaseMarketHandler newInstance(SessionStore session,
      MarketsStore marketsStore) {
    return new SwitchBaseMarketHandler(session, marketsStore);
  }
}
