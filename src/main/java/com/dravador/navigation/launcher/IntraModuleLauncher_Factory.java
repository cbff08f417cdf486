/*
 * Dagger factory for IntraModuleLauncher: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.navigation.launcher;

import com.dravador.core.fragments.BaseFragment;
import com.dravador.fragment.IntraModuleFragmentFactory;
import com.dravador.navigation.ContainerProvider;
import com.dravador.navigation.pages.PageData;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * The three providers are kept unresolved, so the container, fragment factory and page map are
 * read only when get() runs.
 */
public final class IntraModuleLauncher_Factory implements Factory<IntraModuleLauncher> {
  private final Provider<ContainerProvider> containerProviderProvider;

  private final Provider<IntraModuleFragmentFactory> fragmentFactoryProvider;

  private final Provider<Map<Class<? extends PageData>, Class<? extends BaseFragment<?>>>> pagesProvider;

  public IntraModuleLauncher_Factory(Provider<ContainerProvider> containerProviderProvider, Provider<IntraModuleFragmentFactory> fragmentFactoryProvider, Provider<Map<Class<? extends PageData>, Class<? extends BaseFragment<?>>>> pagesProvider) {
    this.containerProviderProvider = containerProviderProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.pagesProvider = pagesProvider;
  }

  @Override
  public IntraModuleLauncher get() {
    // Every call reads each provider once and passes the values in constructor order (container,
    // fragment factory, pages), returning a new launcher. Whether the container or map is shared
    // between launchers depends only on the providers.
    return newInstance(containerProviderProvider.get(), fragmentFactoryProvider.get(), pagesProvider.get());
  }

  public static IntraModuleLauncher_Factory create(Provider<ContainerProvider> containerProviderProvider, Provider<IntraModuleFragmentFactory> fragmentFactoryProvider, Provider<Map<Class<? extends PageData>, Class<? extends BaseFragment<?>>>> pagesProvider) {
    // This only stores the providers; nothing is built until get().
    return new IntraModuleLauncher_Factory(containerProviderProvider, fragmentFactoryProvider, pagesProvider);
  }

  /**
   * This constructs straight from the three values, the same step get() ends in, for callers
   * holding them already.
   */
  public static IntraModuleLauncher newInstance(ContainerProvider containerProvider, IntraModuleFragmentFactory fragmentFactory, Map<Class<? extends PageData>, Class<? extends BaseFragment<?>>> pages) {
    return new IntraModuleLauncher(containerProvider, fragmentFactory, pages);
  }
}
