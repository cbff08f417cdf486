/*
 * Dagger factory for DefaultScreenTracker: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultScreenTracker_Factory implements Factory<DefaultScreenTracker> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultScreenTracker_Factory(Provider<Tracker> trackerProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.trackerProvider = trackerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultScreenTracker get() {
    return newInstance(trackerProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultScreenTracker_Factory create(Provider<Tracker> trackerProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultScreenTracker_Factory(trackerProvider, ioDispatcherProvider);
  }

  public static DefaultScreenTracker newInstance(Tracker tracker, CoroutineDispatcher ioDispatcher) {
    return new DefaultScreenTracker(tracker, ioDispatcher);
  }
}
