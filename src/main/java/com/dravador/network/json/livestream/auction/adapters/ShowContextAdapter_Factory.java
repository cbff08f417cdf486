/*
 * Dagger factory for ShowContextAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.livestream.auction.adapters;

import com.dravador.network.json.money.MoneyAdapter;
import com.dravador.network.json.user.UserReferenceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only the two providers and caches no ShowContextAdapter, so any single-instance behaviour
 * has to come from whatever holds this factory.
 */
public final class ShowContextAdapter_Factory implements Factory<ShowContextAdapter> {
  private final Provider<MoneyAdapter> moneyAdapterProvider;

  private final Provider<UserReferenceAdapter> userReferenceAdapterProvider;

  public ShowContextAdapter_Factory(Provider<MoneyAdapter> moneyAdapterProvider, Provider<UserReferenceAdapter> userReferenceAdapterProvider) {
    this.moneyAdapterProvider = moneyAdapterProvider;
    this.userReferenceAdapterProvider = userReferenceAdapterProvider;
  }

  /**
   * Reads the MoneyAdapter provider and then the UserReferenceAdapter provider on each call and
   * builds a new adapter from the two results.
   */
  @Override
  public ShowContextAdapter get() {
    return newInstance(moneyAdapterProvider.get(), userReferenceAdapterProvider.get());
  }

  public static ShowContextAdapter_Factory create(Provider<MoneyAdapter> moneyAdapterProvider, Provider<UserReferenceAdapter> userReferenceAdapterProvider) {
    return new ShowContextAdapter_Factory(moneyAdapterProvider, userReferenceAdapterProvider);
  }

  /**
   * Passes the arguments positionally in the Kotlin constructor's order; the two types differ, so
   * reordering that constructor without changing this fails to compile.
   */
  public static ShowContextAdapter newInstance(MoneyAdapter moneyAdapter, UserReferenceAdapter userReferenceAdapter) {
    return new ShowContextAdapter(moneyAdapter, userReferenceAdapter);
  }
}
