/*
 * Dagger factory for RelistHandler: get() builds a new one from the current values of its providers on
 * every call.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.utils.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelistHandler_Factory implements Factory<RelistHandler> {
  private final Provider<FeatureManager> featureManagerProvider;

  public RelistHandler_Factory(Provider<FeatureManager> featureManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public RelistHandler get() {
    return newInstance(featureManagerProvider.get());
  }

  public static RelistHandler_Factory create(Provider<FeatureManager> featureManagerProvider) {
    return new RelistHandler_Factory(featureManagerProvider);
  }

  public static RelistHandler newInstance(FeatureManager featureManager) {
    return new RelistHandler(featureManager);
  }
}
