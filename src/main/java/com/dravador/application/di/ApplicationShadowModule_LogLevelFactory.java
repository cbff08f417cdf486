/*
 * Dagger factory for ApplicationShadowModule.logLevel: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationShadowModule_LogLevelFactory implements Factory<Integer> {
  private final Provider<Environment> environmentProvider;

  public ApplicationShadowModule_LogLevelFactory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Integer get() {
    return logLevel(environmentProvider.get());
  }

  public static ApplicationShadowModule_LogLevelFactory create(Provider<Environment> environmentProvider) {
    return new ApplicationShadowModule_LogLevelFactory(environmentProvider);
  }

  public static Integer logLevel(Environment environment) {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.logLevel(environment));
  }
}
