/*
 * Dagger factory for IntraModuleNavigator: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.navigation;

import com.dravador.navigation.launcher.IntraModuleLauncher;
import com.dravador.navigation.pages.results.handler.ResultDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This factory stores the providers themselves, so it resolves each dependency when get() runs and
 * never at construction.
 */
public final class IntraModuleNavigator_Factory implements Factory<IntraModuleNavigator> {
  private final Provider<IntraModuleLauncher> launcherProvider;

  private final Provider<ResultDispatcher> resultDispatcherProvider;

  public IntraModuleNavigator_Factory(Provider<IntraModuleLauncher> launcherProvider, Provider<ResultDispatcher> resultDispatcherProvider) {
    this.launcherProvider = launcherProvider;
    this.resultDispatcherProvider = resultDispatcherProvider;
  }

  @Override
  public IntraModuleNavigator get() {
    // The launcher and dispatcher are read afresh on every call and a new navigator is returned
    // each time. Any sharing between navigators comes only from the providers' own scoping.
    return newInstance(launcherProvider.get(), resultDispatcherProvider.get());
  }

  /**
   * Wrapping the providers resolves nothing; the first get() does.
   */
  public static IntraModuleNavigator_Factory create(Provider<IntraModuleLauncher> launcherProvider, Provider<ResultDispatcher> resultDispatcherProvider) {
    return new IntraModuleNavigator_Factory(launcherProvider, resultDispatcherProvider);
  }

  /**
   * This builds directly from given dependencies and is the path get() takes.
   */
  public static IntraModuleNavigator newInstance(IntraModuleLauncher launcher, ResultDispatcher resultDispatcher) {
    return new IntraModuleNavigator(launcher, resultDispatcher);
  }
}
