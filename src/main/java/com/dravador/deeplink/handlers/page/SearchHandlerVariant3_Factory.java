/*
 * Dagger factory for SearchHandlerVariant3: get() builds a new one from the current values of its providers on
 * every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.utils.FeatureManager;
import com.dravador.controllers.GlobalDbController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory for SearchHandlerVariant3; the two provider fields are its only
 * state and are fixed at construction.
 */
public final class SearchHandlerVariant3_Factory implements Factory<SearchHandlerVariant3> {
  /**
   * Supplies the FeatureManager, read once per get() call and never at construction.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<GlobalDbController> globalDbControllerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get().
   */
  public SearchHandlerVariant3_Factory(Provider<FeatureManager> featureManagerProvider, Provider<GlobalDbController> globalDbControllerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.globalDbControllerProvider = globalDbControllerProvider;
  }

  @Override
  public SearchHandlerVariant3 get() {
    // Java evaluates arguments left to right, so the FeatureManager provider is called before the
    // GlobalDbController provider.
    return newInstance(featureManagerProvider.get(), globalDbControllerProvider.get());
  }

  public static SearchHandlerVariant3_Factory create(Provider<FeatureManager> featureManagerProvider, Provider<GlobalDbController> globalDbControllerProvider) {
    return new SearchHandlerVariant3_Factory(featureManagerProvider, globalDbControllerProvider);
  }

  /**
   * Static entry that bypasses the providers, for callers that already hold both dependencies.
   */
  public static SearchHandlerVariant3 newInstance(FeatureManager featureManager, GlobalDbController globalDbController) {
    return new SearchHandlerVariant3(featureManager, globalDbController);
  }
}
