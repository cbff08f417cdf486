/*
 * Dagger factory for ExternalConnectionsWrapperAdapter: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ExternalConnectionsWrapperAdapter instances, each combining a connection-details
 * adapter with a connections-settings adapter fetched from providers.
 */
public final class ExternalConnectionsWrapperAdapter_Factory implements Factory<ExternalConnectionsWrapperAdapter> {
  private final Provider<ExternalConnectionDetailsAdapter> externalConnectionDetailsAdapterProvider;

  private final Provider<ExternalConnectionsSettingsAdapter> externalConnectionsSettingsAdapterProvider;

  /**
   * Only keeps the two providers; fetching waits for get().
   */
  public ExternalConnectionsWrapperAdapter_Factory(Provider<ExternalConnectionDetailsAdapter> externalConnectionDetailsAdapterProvider, Provider<ExternalConnectionsSettingsAdapter> externalConnectionsSettingsAdapterProvider) {
    this.externalConnectionDetailsAdapterProvider = externalConnectionDetailsAdapterProvider;
    this.externalConnectionsSettingsAdapterProvider = externalConnectionsSettingsAdapterProvider;
  }

  @Override
  public ExternalConnectionsWrapperAdapter get() {
    // The details provider is called before the settings provider, and both are called again on
    // each get(). Two wrappers therefore share inner adapters only if those providers hand back
    // the same instance.
    return newInstance(externalConnectionDetailsAdapterProvider.get(), externalConnectionsSettingsAdapterProvider.get());
  }

  public static ExternalConnectionsWrapperAdapter_Factory create(Provider<ExternalConnectionDetailsAdapter> externalConnectionDetailsAdapterProvider, Provider<ExternalConnectionsSettingsAdapter> externalConnectionsSettingsAdapterProvider) {
    return new ExternalConnectionsWrapperAdapter_Factory(externalConnectionDetailsAdapterProvider, externalConnectionsSettingsAdapterProvider);
  }

  /**
   * Builds from two adapters already in hand, in the same order that get() passes them.
   */
  public static ExternalConnectionsWrapperAdapter newInstance(ExternalConnectionDetailsAdapter externalConnectionDetailsAdapter, ExternalConnectionsSettingsAdapter externalConnectionsSettingsAdapter) {
    return new ExternalConnectionsWrapperAdapter(externalConnectionDetailsAdapter, externalConnectionsSettingsAdapter);
  }
}
