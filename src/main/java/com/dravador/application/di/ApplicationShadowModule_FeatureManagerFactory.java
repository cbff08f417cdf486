/*
 * Dagger factory for ApplicationShadowModule.featureManager: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.utils.FeatureManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationShadowModule_FeatureManagerFactory implements Factory<FeatureManager> {
  @Override
  public FeatureManager get() {
    return featureManager();
  }

  public static ApplicationShadowModule_FeatureManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureManager featureManager() {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.featureManager());
  }

  private static final class InstanceHolder {
    private static final ApplicationShadowModule_FeatureManagerFactory INSTANCE = new ApplicationShadowModule_FeatureManagerFactory();
  }
}
