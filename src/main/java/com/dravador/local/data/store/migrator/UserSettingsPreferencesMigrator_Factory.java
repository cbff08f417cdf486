/*
 * Dagger factory for UserSettingsPreferencesMigrator: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.local.data.store.migrator;

import android.app.Application;

import com.dravador.local.data.store.domains.DomainsStore;
import com.dravador.local.data.store.session.UserSessionStore;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps six providers and asks each once per get(), building a new UserSettingsPreferencesMigrator
 * from their values at that moment.
 */
public final class UserSettingsPreferencesMigrator_Factory implements Factory<UserSettingsPreferencesMigrator> {
  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<DomainsStore> domainsStoreProvider;

  /**
   * This provider and the next have the same type, Moshi, so only their position tells them apart:
   * a swap between the third and fourth constructor arguments would still compile and give the
   * migrator the wrong Moshi.
   */
  private final Provider<Moshi> domainMoshiProvider;

  private final Provider<Moshi> marketsMoshiProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The MigratorStore keeps saved migration versions by key, 0 meaning never migrated.
   */
  private final Provider<MigratorStore> migratorStoreProvider;

  public UserSettingsPreferencesMigrator_Factory(Provider<UserSessionStore> userSessionStoreProvider, Provider<DomainsStore> domainsStoreProvider, Provider<Moshi> domainMoshiProvider, Provider<Moshi> marketsMoshiProvider, Provider<Application> applicationProvider, Provider<MigratorStore> migratorStoreProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.domainsStoreProvider = domainsStoreProvider;
    this.domainMoshiProvider = domainMoshiProvider;
    this.marketsMoshiProvider = marketsMoshiProvider;
    this.applicationProvider = applicationProvider;
    this.migratorStoreProvider = migratorStoreProvider;
  }

  @Override
  public UserSettingsPreferencesMigrator get() {
    // Argument order must match the constructor: session store, domains store, domainMoshi,
    // marketsMoshi, Application, MigratorStore. Only the two Moshi values can be swapped without a
    // compile error.
    return newInstance(userSessionStoreProvider.get(), domainsStoreProvider.get(), domainMoshiProvider.get(), marketsMoshiProvider.get(), applicationProvider.get(), migratorStoreProvider.get());
  }

  /**
   * Builds a new factory on each call; it only wraps the providers and resolves none of them.
   */
  public static UserSettingsPreferencesMigrator_Factory create(Provider<UserSessionStore> userSessionStoreProvider, Provider<DomainsStore> domainsStoreProvider, Provider<Moshi> domainMoshiProvider, Provider<Moshi> marketsMoshiProvider, Provider<Application> applicationProvider, Provider<MigratorStore> migratorStoreProvider) {
    return new UserSettingsPreferencesMigrator_Factory(userSessionStoreProvider, domainsStoreProvider, domainMoshiProvider, marketsMoshiProvider, applicationProvider, migratorStoreProvider);
  }

  /**
   * Builds the migrator directly from dependencies the caller already holds; the same rule on the
   * order of the two Moshi arguments applies.
   */
  public static UserSettingsPreferencesMigrator newInstance(UserSessionStore userSessionStore, DomainsStore domainsStore, Moshi domainMoshi, Moshi marketsMoshi, Application application, MigratorStore migratorStore) {
    return new UserSettingsPreferencesMigrator(userSessionStore, domainsStore, domainMoshi, marketsMoshi, application, migratorStore);
  }
}
