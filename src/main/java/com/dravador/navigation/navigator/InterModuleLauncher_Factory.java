/*
 * Dagger factory for InterModuleLauncher: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.navigation.navigator;

import com.dravador.core.fragments.BaseFragment;
import com.dravador.fragment.InterModuleFragmentFactory;
import com.dravador.navigation.ContainerProvider;
import com.dravador.navigation.pages.PageData;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Nothing is cached here: each get() asks all four providers again and constructs a new
 * InterModuleLauncher, so whether two launchers share a dependency depends only on what those
 * providers return.
 */
public final class InterModuleLauncher_Factory implements Factory<InterModuleLauncher> {
  private final Provider<ContainerProvider> containerProviderProvider;

  private final Provider<InterModuleFragmentFactory> fragmentFactoryProvider;

  /**
   * Keys are PageData classes and values are the BaseFragment classes registered for them; the map
   * is fetched when get() runs, not when the factory is built.
   */
  private final Provider<Map<Class<? extends PageData>, Class<? extends BaseFragment<?>>>> pagesProvider;

  private final Provider<LegacyLauncherDelegate> legacyLauncherDelegateProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependency yet.
   */
  public InterModuleLauncher_Factory(Provider<ContainerProvider> containerProviderProvider, Provider<InterModuleFragmentFactory> fragmentFactoryProvider, Provider<Map<Class<? extends PageData>, Class<? extends BaseFragment<?>>>> pagesProvider, Provider<LegacyLauncherDelegate> legacyLauncherDelegateProvider) {
    this.containerProviderProvider = containerProviderProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.pagesProvider = pagesProvider;
    this.legacyLauncherDelegateProvider = legacyLauncherDelegateProvider;
  }

  @Override
  public InterModuleLauncher get() {
    // Reads the providers in the order of InterModuleLauncher's constructor parameters and goes
    // through newInstance, so both paths build the launcher the same way.
    return newInstance(containerProviderProvider.get(), fragmentFactoryProvider.get(), pagesProvider.get(), legacyLauncherDelegateProvider.get());
  }

  public static InterModuleLauncher_Factory create(Provider<ContainerProvider> containerProviderProvider, Provider<InterModuleFragmentFactory> fragmentFactoryProvider, Provider<Map<Class<? extends PageData>, Class<? extends BaseFragment<?>>>> pagesProvider, Provider<LegacyLauncherDelegate> legacyLauncherDelegateProvider) {
    return new InterModuleLauncher_Factory(containerProviderProvider, fragmentFactoryProvider, pagesProvider, legacyLauncherDelegateProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that already hold the dependencies.
   */
  public static InterModuleLauncher newInstance(ContainerProvider containerProvider, InterModuleFragmentFactory fragmentFactory, Map<Class<? extends PageData>, Class<? extends BaseFragment<?>>> pages, LegacyLauncherDelegate legacyLauncherDelegate) {
    return new InterModuleLauncher(containerProvider, fragmentFactory, pages, legacyLauncherDelegate);
  }
}
