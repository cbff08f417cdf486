/*
 * Dagger factory for Two: get() builds a new one from the current values of its providers on every
 * call.
 */
package com.dravador.local.data.store.migrator;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Two_Factory implements Factory<Two> {
  private final Provider<Application> applicationProvider;

  public Two_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Two get() {
    return newInstance(applicationProvider.get());
  }

  public static Two_Factory create(Provider<Application> applicationProvider) {
    return new Two_Factory(applicationProvider);
  }

  public static Two newInstance(Application application) {
    return new Two(application);
  }
}
