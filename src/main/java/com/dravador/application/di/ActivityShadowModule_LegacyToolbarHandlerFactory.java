/*
 * Dagger factory for ActivityShadowModule.legacyToolbarHandler: get() calls the @Provides method
 * with the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.toolbar.LegacyToolbarHandler;
import com.dravador.ui.PMActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() repeats the whole lookup and module call; this class keeps no result, so sharing one
 * handler has to be arranged by whatever wraps it.
 */
public final class ActivityShadowModule_LegacyToolbarHandlerFactory implements Factory<LegacyToolbarHandler> {
  private final Provider<PMActivity> activityProvider;

  /**
   * No null check is done on the provider here; a null provider only shows up as an exception at
   * get().
   */
  public ActivityShadowModule_LegacyToolbarHandlerFactory(Provider<PMActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LegacyToolbarHandler get() {
    return legacyToolbarHandler(activityProvider.get());
  }

  public static ActivityShadowModule_LegacyToolbarHandlerFactory create(Provider<PMActivity> activityProvider) {
    return new ActivityShadowModule_LegacyToolbarHandlerFactory(activityProvider);
  }

  /**
   * Callers that already hold the activity can use this static method and skip the factory;
   * Preconditions throws a NullPointerException if the module hands back null.
   */
  public static LegacyToolbarHandler legacyToolbarHandler(PMActivity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityShadowModule.INSTANCE.legacyToolbarHandler(activity));
  }
}
