/*
 * Dagger factory for SessionFlagsPreferencesMigrator: get() builds a new one from the current
 * values of its providers on every call.
 */
package com.dravador.local.data.store.migrator;

import android.app.Application;

import com.dravador.local.data.store.session.UserSessionFlagsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps three providers and asks each once per get(): the flags store, the Application and the
 * MigratorStore in which saved migration versions are kept by key.
 */
public final class SessionFlagsPreferencesMigrator_Factory implements Factory<SessionFlagsPreferencesMigrator> {
  private final Provider<UserSessionFlagsStore> userSessionFlagsStoreProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Gives the migrator the store behind MigratorStore's get and set, where 0 means a key was never
   * migrated.
   */
  private final Provider<MigratorStore> migratorStoreProvider;

  public SessionFlagsPreferencesMigrator_Factory(Provider<UserSessionFlagsStore> userSessionFlagsStoreProvider, Provider<Application> applicationProvider, Provider<MigratorStore> migratorStoreProvider) {
    this.userSessionFlagsStoreProvider = userSessionFlagsStoreProvider;
    this.applicationProvider = applicationProvider;
    this.migratorStoreProvider = migratorStoreProvider;
  }

  @Override
  public SessionFlagsPreferencesMigrator get() {
    // Arguments follow the constructor's order, flags store, Application, MigratorStore; the three
    // types differ, so the compiler rejects a swap.
    return newInstance(userSessionFlagsStoreProvider.get(), applicationProvider.get(), migratorStoreProvider.get());
  }

  /**
   * Builds a new factory on each call; it only wraps the providers and resolves none of them.
   */
  public static SessionFlagsPreferencesMigrator_Factory create(Provider<UserSessionFlagsStore> userSessionFlagsStoreProvider, Provider<Application> applicationProvider, Provider<MigratorStore> migratorStoreProvider) {
    return new SessionFlagsPreferencesMigrator_Factory(userSessionFlagsStoreProvider, applicationProvider, migratorStoreProvider);
  }

  /**
   * Builds the migrator directly from dependencies the caller already holds, bypassing the
   * providers.
   */
  public static SessionFlagsPreferencesMigrator newInstance(UserSessionFlagsStore userSessionFlagsStore, Application application, MigratorStore migratorStore) {
    return new SessionFlagsPreferencesMigrator(userSessionFlagsStore, application, migratorStore);
  }
}
