/*
 * Dagger factory for TrackingRepositoryImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.repository.v2.tracking;

import com.dravador.network.tracking.TrackingService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no instance: a repository is built on each get(), and any sharing under RepositoryScope
 * comes from outside this factory.
 */
public final class TrackingRepositoryImpl_Factory implements Factory<TrackingRepositoryImpl> {
  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * The provider is only stored here; it is not called until get().
   */
  public TrackingRepositoryImpl_Factory(Provider<TrackingService> trackingServiceProvider) {
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public TrackingRepositoryImpl get() {
    // Reads the provider on every call.
    return newInstance(trackingServiceProvider.get());
  }

  /**
   * A new factory for each call.
   */
  public static TrackingRepositoryImpl_Factory create(Provider<TrackingService> trackingServiceProvider) {
    return new TrackingRepositoryImpl_Factory(trackingServiceProvider);
  }

  /**
   * Builds from a service already at hand, skipping the provider.
   */
  public static TrackingRepositoryImpl newInstance(TrackingService trackingService) {
    return new TrackingRepositoryImpl(trackingService);
  }
}
