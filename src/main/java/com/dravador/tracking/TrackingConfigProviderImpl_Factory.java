/*
 * Dagger factory for TrackingConfigProviderImpl: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.tracking;

import com.dravador.environment.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingConfigProviderImpl_Factory implements Factory<TrackingConfigProviderImpl> {
  private final Provider<Environment> environmentProvider;

  public TrackingConfigProviderImpl_Factory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public TrackingConfigProviderImpl get() {
    return newInstance(environmentProvider.get());
  }

  public static TrackingConfigProviderImpl_Factory create(Provider<Environment> environmentProvider) {
    return new TrackingConfigProviderImpl_Factory(environmentProvider);
  }

  public static TrackingConfigProviderImpl newInstance(Environment environment) {
    return new TrackingConfigProviderImpl(environment);
  }
}
