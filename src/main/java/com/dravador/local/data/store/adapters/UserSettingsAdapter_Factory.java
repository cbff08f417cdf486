/*
 * Dagger factory for UserSettingsAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.adapters;

import com.dravador.local.data.store.domains.DomainsStore;
import com.dravador.local.data.store.json.markets.MarketAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Made through create() with four providers and asked for adapters through get(). It keeps no
 * adapter of its own, so any reuse comes from the component around it.
 */
public final class UserSettingsAdapter_Factory implements Factory<UserSettingsAdapter> {
  /**
   * The four provider fields are stored in the same order as UserSettingsAdapter's constructor
   * parameters, and newInstance follows that order by position.
   */
  private final Provider<PinterestSettingsAdapter> pinterestSettingsAdapterProvider;

  private final Provider<MarketAdapter> marketAdapterProvider;

  /**
   * Only the store object is passed on; the adapter reads its domains on each fromJson call rather
   * than once at construction.
   */
  private final Provider<DomainsStore> domainsStoreProvider;

  private final Provider<TooltipSettingsAdapter> tooltipSettingsAdapterProvider;

  public UserSettingsAdapter_Factory(Provider<PinterestSettingsAdapter> pinterestSettingsAdapterProvider, Provider<MarketAdapter> marketAdapterProvider, Provider<DomainsStore> domainsStoreProvider, Provider<TooltipSettingsAdapter> tooltipSettingsAdapterProvider) {
    this.pinterestSettingsAdapterProvider = pinterestSettingsAdapterProvider;
    this.marketAdapterProvider = marketAdapterProvider;
    this.domainsStoreProvider = domainsStoreProvider;
    this.tooltipSettingsAdapterProvider = tooltipSettingsAdapterProvider;
  }

  @Override
  public UserSettingsAdapter get() {
    // Calls each provider once, left to right; whether two get() calls share dependencies depends
    // on the providers.
    return newInstance(pinterestSettingsAdapterProvider.get(), marketAdapterProvider.get(), domainsStoreProvider.get(), tooltipSettingsAdapterProvider.get());
  }

  /**
   * Only wraps the providers; nothing is built until get() runs.
   */
  public static UserSettingsAdapter_Factory create(Provider<PinterestSettingsAdapter> pinterestSettingsAdapterProvider, Provider<MarketAdapter> marketAdapterProvider, Provider<DomainsStore> domainsStoreProvider, Provider<TooltipSettingsAdapter> tooltipSettingsAdapterProvider) {
    return new UserSettingsAdapter_Factory(pinterestSettingsAdapterProvider, marketAdapterProvider, domainsStoreProvider, tooltipSettingsAdapterProvider);
  }

  /**
   * Skips the providers, for callers that already hold all four dependencies.
   */
  public static UserSettingsAdapter newInstance(PinterestSettingsAdapter pinterestSettingsAdapter, MarketAdapter marketAdapter, DomainsStore domainsStore, TooltipSettingsAdapter tooltipSettingsAdapter) {
    return new UserSettingsAdapter(pinterestSettingsAdapter, marketAdapter, domainsStore, tooltipSettingsAdapter);
  }
}
