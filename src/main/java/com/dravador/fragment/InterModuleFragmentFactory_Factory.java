/*
 * Dagger factory for InterModuleFragmentFactory: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.fragment;

import com.dravador.core.fragments.BaseFragment;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds InterModuleFragmentFactory for Dagger from a provider of the class-to-fragment-provider
 * map. get() reads the map from that provider and wraps it in a new factory on each call, so calls
 * never share an instance.
 */
public final class InterModuleFragmentFactory_Factory implements Factory<InterModuleFragmentFactory> {
  private final Provider<Map<Class<? extends BaseFragment<?>>, Provider<BaseFragment<?>>>> fragmentsProvider;

  public InterModuleFragmentFactory_Factory(Provider<Map<Class<? extends BaseFragment<?>>, Provider<BaseFragment<?>>>> fragmentsProvider) {
    this.fragmentsProvider = fragmentsProvider;
  }

  @Override
  public InterModuleFragmentFactory get() {
    // The map is fetched on each call, so each factory gets whatever the provider returns at that
    // time.
    return newInstance(fragmentsProvider.get());
  }

  public static InterModuleFragmentFactory_Factory create(Provider<Map<Class<? extends BaseFragment<?>>, Provider<BaseFragment<?>>>> fragmentsProvider) {
    return new InterModuleFragmentFactory_Factory(fragmentsProvider);
  }

  /**
   * Builds a factory straight from a map, without going through a provider.
   */
  public static InterModuleFragmentFactory newInstance(Map<Class<? extends BaseFragment<?>>, Provider<BaseFragment<?>>> fragments) {
    return new InterModuleFragmentFactory(fragments);
  }
}
