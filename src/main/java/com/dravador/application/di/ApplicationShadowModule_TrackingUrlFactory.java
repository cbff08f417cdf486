/*
 * Dagger factory for ApplicationShadowModule.trackingUrl: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class ApplicationShadowModule_TrackingUrlFactory implements Factory<HttpUrl> {
  private final Provider<Environment> environmentProvider;

  public ApplicationShadowModule_TrackingUrlFactory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public HttpUrl get() {
    return trackingUrl(environmentProvider.get());
  }

  public static ApplicationShadowModule_TrackingUrlFactory create(Provider<Environment> environmentProvider) {
    return new ApplicationShadowModule_TrackingUrlFactory(environmentProvider);
  }

  public static HttpUrl trackingUrl(Environment environment) {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.trackingUrl(environment));
  }
}
