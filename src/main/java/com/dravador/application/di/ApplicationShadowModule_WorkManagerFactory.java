/*
 * Dagger factory for ApplicationShadowModule.workManager: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationShadowModule_WorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Application> applicationProvider;

  public ApplicationShadowModule_WorkManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkManager get() {
    return workManager(applicationProvider.get());
  }

  public static ApplicationShadowModule_WorkManagerFactory create(Provider<Application> applicationProvider) {
    return new ApplicationShadowModule_WorkManagerFactory(applicationProvider);
  }

  public static WorkManager workManager(Application application) {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.workManager(application));
  }
}
