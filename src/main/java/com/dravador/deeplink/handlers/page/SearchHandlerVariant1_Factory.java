/*
 * Dagger factory for SearchHandlerVariant1: get() builds a new one from the current values of its providers on
 * every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.utils.FeatureManager;
import com.dravador.controllers.GlobalDbController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHandlerVariant1_Factory implements Factory<SearchHandlerVariant1> {
  /**
   * The provider is kept unresolved, so the FeatureManager is fetched only when a handler is
   * built.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * The GlobalDbController provider is likewise resolved only inside get().
   */
  private final Provider<GlobalDbController> globalDbControllerProvider;

  /**
   * The parameter order, featureManager then globalDbController, matches the handler's
   * constructor, and create and newInstance keep that same order.
   */
  public SearchHandlerVariant1_Factory(Provider<FeatureManager> featureManagerProvider, Provider<GlobalDbController> globalDbControllerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.globalDbControllerProvider = globalDbControllerProvider;
  }

  @Override
  public SearchHandlerVariant1 get() {
    // Each call resolves both providers once, featureManager first, and passes the two values on
    // to newInstance.
    return newInstance(featureManagerProvider.get(), globalDbControllerProvider.get());
  }

  /**
   * A new factory comes back on each call, with no shared holder instance as in the
   * dependency-free factories.
   */
  public static SearchHandlerVariant1_Factory create(Provider<FeatureManager> featureManagerProvider, Provider<GlobalDbController> globalDbControllerProvider) {
    return new SearchHandlerVariant1_Factory(featureManagerProvider, globalDbControllerProvider);
  }

  /**
   * newInstance passes both values straight to the constructor, bypassing the providers, for
   * callers that already hold them.
   */
  public static SearchHandlerVariant1 newInstance(FeatureManager featureManager, GlobalDbController globalDbController) {
    return new SearchHandlerVariant1(featureManager, globalDbController);
  }
}
