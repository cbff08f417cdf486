/*
 * Dagger factory for ActivityShadowModule.containerProvider: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.navigation.ContainerProvider;
import com.dravador.ui.PMActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here: each get() asks the provider again and calls the module afresh, so any
 * single shared instance has to come from the component that wraps this factory.
 */
public final class ActivityShadowModule_ContainerProviderFactory implements Factory<ContainerProvider> {
  private final Provider<PMActivity> activityProvider;

  /**
   * The provider is stored without a null check, so a null provider only fails later, when get()
   * is called.
   */
  public ActivityShadowModule_ContainerProviderFactory(Provider<PMActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ContainerProvider get() {
    return containerProvider(activityProvider.get());
  }

  public static ActivityShadowModule_ContainerProviderFactory create(Provider<PMActivity> activityProvider) {
    return new ActivityShadowModule_ContainerProviderFactory(activityProvider);
  }

  /**
   * Static so component code can pass an activity it already holds, without building a factory; a
   * null result makes Preconditions throw a NullPointerException.
   */
  public static ContainerProvider containerProvider(PMActivity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityShadowModule.INSTANCE.containerProvider(activity));
  }
}
