/*
 * Dagger factory for ApplicationShadowModule.networkUploadUrl: get() calls the @Provides method
 * with the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

/**
 * Holds no HttpUrl of its own. Each get() asks environmentProvider again and rebuilds the URL
 * through the module, so whether callers share one instance is decided by whatever wraps this
 * factory.
 */
public final class ApplicationShadowModule_NetworkUploadUrlFactory implements Factory<HttpUrl> {
  private final Provider<Environment> environmentProvider;

  public ApplicationShadowModule_NetworkUploadUrlFactory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public HttpUrl get() {
    return networkUploadUrl(environmentProvider.get());
  }

  public static ApplicationShadowModule_NetworkUploadUrlFactory create(Provider<Environment> environmentProvider) {
    return new ApplicationShadowModule_NetworkUploadUrlFactory(environmentProvider);
  }

  /**
   * Callable without a factory when an Environment is already in hand. A null from the module
   * fails here with a NullPointerException, not later where the URL is injected.
   */
  public static HttpUrl networkUploadUrl(Environment environment) {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.networkUploadUrl(environment));
  }
}
