/*
 * Dagger factory for ActivityShadowModule.legacyLauncher: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.navigation.navigator.LegacyLauncher;
import com.dravador.ui.PMActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No instance is remembered between calls: each get() fetches the activity again and lets the
 * module build the launcher, so reuse depends on how the component wraps this factory.
 */
public final class ActivityShadowModule_LegacyLauncherFactory implements Factory<LegacyLauncher> {
  private final Provider<PMActivity> activityProvider;

  public ActivityShadowModule_LegacyLauncherFactory(Provider<PMActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LegacyLauncher get() {
    // The activity is read from the provider at this moment, not when the factory was created.
    return legacyLauncher(activityProvider.get());
  }

  public static ActivityShadowModule_LegacyLauncherFactory create(Provider<PMActivity> activityProvider) {
    return new ActivityShadowModule_LegacyLauncherFactory(activityProvider);
  }

  /**
   * Static entry point that needs no factory object; a null from the module ends in a
   * NullPointerException from Preconditions.
   */
  public static LegacyLauncher legacyLauncher(PMActivity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityShadowModule.INSTANCE.legacyLauncher(activity));
  }
}
