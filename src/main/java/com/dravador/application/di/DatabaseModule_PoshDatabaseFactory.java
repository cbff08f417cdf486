/*
 * Dagger factory for DatabaseModule.poshDatabase: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import android.app.Application;

import com.dravador.database.PoshDatabase;
import com.dravador.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the PoshDatabase from an Application and an Environment. The DAO factories, such as
 * DatabaseModule_ShowDaoFactory, each take a Provider<PoshDatabase> as their only input, so the
 * database is the one dependency they share.
 */
public final class DatabaseModule_PoshDatabaseFactory implements Factory<PoshDatabase> {
  private final Provider<Application> applicationProvider;

  private final Provider<Environment> environmentProvider;

  public DatabaseModule_PoshDatabaseFactory(Provider<Application> applicationProvider, Provider<Environment> environmentProvider) {
    this.applicationProvider = applicationProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PoshDatabase get() {
    // Both providers are read on every call, application first, then environment. The factory
    // caches no database, so two get() calls reach the module twice.
    return poshDatabase(applicationProvider.get(), environmentProvider.get());
  }

  public static DatabaseModule_PoshDatabaseFactory create(Provider<Application> applicationProvider, Provider<Environment> environmentProvider) {
    return new DatabaseModule_PoshDatabaseFactory(applicationProvider, environmentProvider);
  }

  /**
   * Argument order matches the module method: application, then environment.
   */
  public static PoshDatabase poshDatabase(Application application, Environment environment) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.poshDatabase(application, environment));
  }
}
