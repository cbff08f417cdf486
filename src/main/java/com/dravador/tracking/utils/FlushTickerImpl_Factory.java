/*
 * Dagger factory for FlushTickerImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.tracking.utils;

import com.dravador.tracking.provider.TrackingConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the no-argument factories, each create() call returns a new factory, because each one
 * wraps its own provider.
 */
public final class FlushTickerImpl_Factory implements Factory<FlushTickerImpl> {
  private final Provider<TrackingConfigProvider> trackingConfigProviderProvider;

  public FlushTickerImpl_Factory(Provider<TrackingConfigProvider> trackingConfigProviderProvider) {
    this.trackingConfigProviderProvider = trackingConfigProviderProvider;
  }

  @Override
  public FlushTickerImpl get() {
    // The provider is resolved here and not at construction, so each new FlushTickerImpl takes the
    // TrackingConfigProvider the graph supplies at that moment.
    return newInstance(trackingConfigProviderProvider.get());
  }

  public static FlushTickerImpl_Factory create(Provider<TrackingConfigProvider> trackingConfigProviderProvider) {
    return new FlushTickerImpl_Factory(trackingConfigProviderProvider);
  }

  /**
   * The ticker reads the provider's config on every loop pass, so a changed flush interval applies
   * from the next tick.
   */
  public static FlushTickerImpl newInstance(TrackingConfigProvider trackingConfigProvider) {
    return new FlushTickerImpl(trackingConfigProvider);
  }
}
