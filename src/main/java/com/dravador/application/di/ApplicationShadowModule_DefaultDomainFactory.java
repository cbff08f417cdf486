/*
 * Dagger factory for ApplicationShadowModule.defaultDomain: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationShadowModule_DefaultDomainFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  public ApplicationShadowModule_DefaultDomainFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return defaultDomain(applicationProvider.get());
  }

  public static ApplicationShadowModule_DefaultDomainFactory create(Provider<Application> applicationProvider) {
    return new ApplicationShadowModule_DefaultDomainFactory(applicationProvider);
  }

  public static String defaultDomain(Application application) {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.defaultDomain(application));
  }
}
