/*
 * Dagger factory for SettingsAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.user;

import com.dravador.local.data.store.adapters.PinterestSettingsAdapter;
import com.dravador.local.data.store.json.markets.MarketAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This factory holds providers, so each create call makes a new factory instead of sharing one
 * instance.
 */
public final class SettingsAdapter_Factory implements Factory<SettingsAdapter> {
  private final Provider<MarketAdapter> marketAdapterProvider;

  private final Provider<PinterestSettingsAdapter> pinterestSettingsAdapterProvider;

  public SettingsAdapter_Factory(Provider<MarketAdapter> marketAdapterProvider, Provider<PinterestSettingsAdapter> pinterestSettingsAdapterProvider) {
    this.marketAdapterProvider = marketAdapterProvider;
    this.pinterestSettingsAdapterProvider = pinterestSettingsAdapterProvider;
  }

  @Override
  public SettingsAdapter get() {
    // Both providers are asked again on every get. Whether two SettingsAdapter instances share
    // their nested adapters therefore depends on how those providers are scoped.
    return newInstance(marketAdapterProvider.get(), pinterestSettingsAdapterProvider.get());
  }

  public static SettingsAdapter_Factory create(Provider<MarketAdapter> marketAdapterProvider, Provider<PinterestSettingsAdapter> pinterestSettingsAdapterProvider) {
    return new SettingsAdapter_Factory(marketAdapterProvider, pinterestSettingsAdapterProvider);
  }

  /**
   * Takes adapters that are already resolved, so it builds a SettingsAdapter without touching any
   * provider.
   */
  public static SettingsAdapter newInstance(MarketAdapter marketAdapter, PinterestSettingsAdapter pinterestSettingsAdapter) {
    return new SettingsAdapter(marketAdapter, pinterestSettingsAdapter);
  }
}
