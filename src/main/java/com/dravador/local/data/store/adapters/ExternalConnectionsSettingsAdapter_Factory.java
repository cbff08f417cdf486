/*
 * Dagger factory for ExternalConnectionsSettingsAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ExternalConnectionsSettingsAdapter instances, each wrapping one settings adapter drawn
 * from its provider.
 */
public final class ExternalConnectionsSettingsAdapter_Factory implements Factory<ExternalConnectionsSettingsAdapter> {
  private final Provider<PinterestSettingsAdapter> pinterestSettingsAdapterProvider;

  public ExternalConnectionsSettingsAdapter_Factory(Provider<PinterestSettingsAdapter> pinterestSettingsAdapterProvider) {
    this.pinterestSettingsAdapterProvider = pinterestSettingsAdapterProvider;
  }

  @Override
  public ExternalConnectionsSettingsAdapter get() {
    // Asks the provider again on every get(), so whether each settings adapter gets its own inner
    // adapter depends on that provider, not on this factory.
    return newInstance(pinterestSettingsAdapterProvider.get());
  }

  public static ExternalConnectionsSettingsAdapter_Factory create(Provider<PinterestSettingsAdapter> pinterestSettingsAdapterProvider) {
    return new ExternalConnectionsSettingsAdapter_Factory(pinterestSettingsAdapterProvider);
  }

  /**
   * Builds from an adapter already in hand; get() goes through here too.
   */
  public static ExternalConnectionsSettingsAdapter newInstance(PinterestSettingsAdapter pinterestSettingsAdapter) {
    return new ExternalConnectionsSettingsAdapter(pinterestSettingsAdapter);
  }
}
