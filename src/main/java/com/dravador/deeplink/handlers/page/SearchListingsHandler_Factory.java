/*
 * Dagger factory for SearchListingsHandler: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class SearchListingsHandler_Factory implements Factory<SearchListingsHandler> {
  @Override
  public SearchListingsHandler get() {
    return newInstance();
  }

  public static SearchListingsHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchListingsHandler newInstance() {
    return new SearchListingsHandler();
  }

  private static final class InstanceHolder {
    private static final SearchListingsHandler_Factory INSTANCE = new SearchListingsHandler_Factory();
  }
}
