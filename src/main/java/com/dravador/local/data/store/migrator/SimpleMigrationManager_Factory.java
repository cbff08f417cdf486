/*
 * Builds a SimpleMigrationManager for Dagger by reading the migrator set and the coroutine scope
 * from their providers at each get() call. The manager therefore holds whatever set the graph
 * supplies at that moment, and calling migrate() on it starts the run.
 */
package com.dravador.local.data.store.migrator;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies SimpleMigrationManager from the multibound set of migrators and the app scope.
 */
public final class SimpleMigrationManager_Factory implements Factory<SimpleMigrationManager> {
  private final Provider<Set<Migrator>> migratorsProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  public SimpleMigrationManager_Factory(Provider<Set<Migrator>> migratorsProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.migratorsProvider = migratorsProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public SimpleMigrationManager get() {
    // Each get() builds a new manager; a single shared one exists only if the binding is scoped.
    return newInstance(migratorsProvider.get(), appScopeProvider.get());
  }

  public static SimpleMigrationManager_Factory create(Provider<Set<Migrator>> migratorsProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new SimpleMigrationManager_Factory(migratorsProvider, appScopeProvider);
  }

  public static SimpleMigrationManager newInstance(Set<Migrator> migrators,
      CoroutineScope appScope) {
    return new SimpleMigrationManager(migrators, appScope);
  }
}
