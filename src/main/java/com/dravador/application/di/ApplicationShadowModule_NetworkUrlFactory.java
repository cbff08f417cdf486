/*
 * Dagger factory for ApplicationShadowModule.networkUrl: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class ApplicationShadowModule_NetworkUrlFactory implements Factory<HttpUrl> {
  private final Provider<Environment> environmentProvider;

  public ApplicationShadowModule_NetworkUrlFactory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public HttpUrl get() {
    return networkUrl(environmentProvider.get());
  }

  public static ApplicationShadowModule_NetworkUrlFactory create(Provider<Environment> environmentProvider) {
    return new ApplicationShadowModule_NetworkUrlFactory(environmentProvider);
  }

  public static HttpUrl networkUrl(Environment environment) {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.networkUrl(environment));
  }
}
