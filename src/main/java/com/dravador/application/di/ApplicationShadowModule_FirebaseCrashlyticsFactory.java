/*
 * Dagger factory for ApplicationShadowModule.firebaseCrashlytics: get() calls the @Provides method
 * with the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationShadowModule_FirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  @Override
  public FirebaseCrashlytics get() {
    return firebaseCrashlytics();
  }

  public static ApplicationShadowModule_FirebaseCrashlyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlytics firebaseCrashlytics() {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.firebaseCrashlytics());
  }

  private static final class InstanceHolder {
    private static final ApplicationShadowModule_FirebaseCrashlyticsFactory INSTANCE = new ApplicationShadowModule_FirebaseCrashlyticsFactory();
  }
}
