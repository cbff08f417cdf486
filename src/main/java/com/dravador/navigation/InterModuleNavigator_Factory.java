/*
 * Dagger factory for InterModuleNavigator: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.navigation;

import com.dravador.navigation.launcher.Launcher;
import com.dravador.navigation.pages.results.handler.ResultDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds providers rather than instances, so nothing is resolved or cached until get()
 * is called.
 */
public final class InterModuleNavigator_Factory implements Factory<InterModuleNavigator> {
  private final Provider<Launcher> launcherProvider;

  private final Provider<ResultDispatcher> resultDispatcherProvider;

  public InterModuleNavigator_Factory(Provider<Launcher> launcherProvider, Provider<ResultDispatcher> resultDispatcherProvider) {
    this.launcherProvider = launcherProvider;
    this.resultDispatcherProvider = resultDispatcherProvider;
  }

  @Override
  public InterModuleNavigator get() {
    // Each call asks both providers once and builds a new navigator. Whether the launcher and
    // dispatcher are shared between calls depends on their providers, not on this class.
    return newInstance(launcherProvider.get(), resultDispatcherProvider.get());
  }

  /**
   * This only wraps the two providers; no dependency is touched yet.
   */
  public static InterModuleNavigator_Factory create(Provider<Launcher> launcherProvider, Provider<ResultDispatcher> resultDispatcherProvider) {
    return new InterModuleNavigator_Factory(launcherProvider, resultDispatcherProvider);
  }

  /**
   * This is plain construction, the same one get() uses, for callers that already hold a launcher
   * and a dispatcher.
   */
  public static InterModuleNavigator newInstance(Launcher launcher, ResultDispatcher resultDispatcher) {
    return new InterModuleNavigator(launcher, resultDispatcher);
  }
}
