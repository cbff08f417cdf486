/*
 * Dagger factory for DomainsAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DomainsAdapter instances, each pairing a domain adapter with a domain meta adapter
 * drawn from providers.
 */
public final class DomainsAdapter_Factory implements Factory<DomainsAdapter> {
  private final Provider<DomainAdapter> domainAdapterProvider;

  private final Provider<DomainMetaAdapter> metaAdapterProvider;

  public DomainsAdapter_Factory(Provider<DomainAdapter> domainAdapterProvider, Provider<DomainMetaAdapter> metaAdapterProvider) {
    this.domainAdapterProvider = domainAdapterProvider;
    this.metaAdapterProvider = metaAdapterProvider;
  }

  @Override
  public DomainsAdapter get() {
    // The domain adapter's provider is called before the meta adapter's. If the first fails, the
    // second is never called.
    return newInstance(domainAdapterProvider.get(), metaAdapterProvider.get());
  }

  /**
   * Returns a new factory on each call. There is no shared instance, because each factory holds
   * its own providers.
   */
  public static DomainsAdapter_Factory create(Provider<DomainAdapter> domainAdapterProvider, Provider<DomainMetaAdapter> metaAdapterProvider) {
    return new DomainsAdapter_Factory(domainAdapterProvider, metaAdapterProvider);
  }

  public static DomainsAdapter newInstance(DomainAdapter domainAdapter, DomainMetaAdapter metaAdapter) {
    return new DomainsAdapter(domainAdapter, metaAdapter);
  }
}
