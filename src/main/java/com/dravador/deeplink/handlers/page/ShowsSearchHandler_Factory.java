/*
 * Dagger factory for ShowsSearchHandler: get() builds a new one from the current values of its providers on
 * every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.utils.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsSearchHandler_Factory implements Factory<ShowsSearchHandler> {
  private final Provider<FeatureManager> featureManagerProvider;

  public ShowsSearchHandler_Factory(Provider<FeatureManager> featureManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public ShowsSearchHandler get() {
    return newInstance(featureManagerProvider.get());
  }

  public static ShowsSearchHandler_Factory create(Provider<FeatureManager> featureManagerProvider) {
    return new ShowsSearchHandler_Factory(featureManagerProvider);
  }

  public static ShowsSearchHandler newInstance(FeatureManager featureManager) {
    return new ShowsSearchHandler(featureManager);
  }
}
