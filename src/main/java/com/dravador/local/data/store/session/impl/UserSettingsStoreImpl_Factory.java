/*
 * Dagger factory for UserSettingsStoreImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.local.data.store.session.impl;

import com.dravador.local.data.store.domains.DomainsStore;
import com.dravador.local.data.store.stores.CacheStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsStoreImpl_Factory implements Factory<UserSettingsStoreImpl> {
  private final Provider<CacheStore> cacheStoreProvider;

  private final Provider<DomainsStore> domainsStoreProvider;

  private final Provider<String> defaultDomainProvider;

  /**
   * Stores the three providers without calling them, so building the factory resolves nothing.
   */
  public UserSettingsStoreImpl_Factory(Provider<CacheStore> cacheStoreProvider, Provider<DomainsStore> domainsStoreProvider, Provider<String> defaultDomainProvider) {
    this.cacheStoreProvider = cacheStoreProvider;
    this.domainsStoreProvider = domainsStoreProvider;
    this.defaultDomainProvider = defaultDomainProvider;
  }

  @Override
  public UserSettingsStoreImpl get() {
    // The providers are read in constructor order: cache store, domains store, then default
    // domain. Whether each hands back a shared or a fresh object is up to that provider, not this
    // factory.
    return newInstance(cacheStoreProvider.get(), domainsStoreProvider.get(), defaultDomainProvider.get());
  }

  /**
   * Static entry point that wraps the providers; it has the same effect as the constructor.
   */
  public static UserSettingsStoreImpl_Factory create(Provider<CacheStore> cacheStoreProvider, Provider<DomainsStore> domainsStoreProvider, Provider<String> defaultDomainProvider) {
    return new UserSettingsStoreImpl_Factory(cacheStoreProvider, domainsStoreProvider, defaultDomainProvider);
  }

  /**
   * Builds the store straight from values already in hand, skipping the providers entirely.
   */
  public static UserSettingsStoreImpl newInstance(CacheStore cacheStore, DomainsStore domainsStore, String defaultDomain) {
    return new UserSettingsStoreImpl(cacheStore, domainsStore, defaultDomain);
  }
}
