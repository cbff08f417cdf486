/*
 * Dagger factory for IntraModuleFragmentFactory: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.fragment;

import com.dravador.core.fragments.BaseFragment;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Hands IntraModuleFragmentFactory instances to the graph; it holds only the map's provider, so no
 * map is read when this factory is created.
 */
public final class IntraModuleFragmentFactory_Factory implements Factory<IntraModuleFragmentFactory> {
  private final Provider<Map<Class<? extends BaseFragment<?>>, Provider<BaseFragment<?>>>> fragmentsProvider;

  public IntraModuleFragmentFactory_Factory(Provider<Map<Class<? extends BaseFragment<?>>, Provider<BaseFragment<?>>>> fragmentsProvider) {
    this.fragmentsProvider = fragmentsProvider;
  }

  @Override
  public IntraModuleFragmentFactory get() {
    return newInstance(fragmentsProvider.get());
  }

  /**
   * Wraps the map provider without reading it; the map is first fetched when get runs.
   */
  public static IntraModuleFragmentFactory_Factory create(Provider<Map<Class<? extends BaseFragment<?>>, Provider<BaseFragment<?>>>> fragmentsProvider) {
    return new IntraModuleFragmentFactory_Factory(fragmentsProvider);
  }

  /**
   * Builds the fragment factory from a ready map with no provider involved; get goes through here
   * too, so both paths construct it the same way.
   */
  public static IntraModuleFragmentFactory newInstance(Map<Class<? extends BaseFragment<?>>, Provider<BaseFragment<?>>> fragments) {
    return new IntraModuleFragmentFactory(fragments);
  }
}
