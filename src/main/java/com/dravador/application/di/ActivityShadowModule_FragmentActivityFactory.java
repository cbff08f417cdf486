/*
 * Dagger factory for ActivityShadowModule.fragmentActivity: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import androidx.fragment.app.FragmentActivity;

import com.dravador.ui.PMActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityShadowModule_FragmentActivityFactory implements Factory<FragmentActivity> {
  /**
   * The provider is kept instead of its value, so the activity is looked up on every get() and not
   * fixed when the factory is built.
   */
  private final Provider<PMActivity> activityProvider;

  public ActivityShadowModule_FragmentActivityFactory(Provider<PMActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentActivity get() {
    return fragmentActivity(activityProvider.get());
  }

  /**
   * create does nothing but wrap the provider; no lookup happens until get() is called.
   */
  public static ActivityShadowModule_FragmentActivityFactory create(Provider<PMActivity> activityProvider) {
    return new ActivityShadowModule_FragmentActivityFactory(activityProvider);
  }

  /**
   * This static method can be called directly with an activity already at hand; if the module
   * returns null, Preconditions throws a NullPointerException instead of passing null on.
   */
  public static FragmentActivity fragmentActivity(PMActivity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityShadowModule.INSTANCE.fragmentActivity(activity));
  }
}
