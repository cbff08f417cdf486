/*
 * Dagger factory for MappPageHandler, which takes an Environment. create() merely wraps the
 * provider; get() pulls an Environment from it on every call and passes it to newInstance, so each
 * call builds a new handler.
 */
package com.dravador.deeplink.handlers.page;

import com.dravador.environment.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MappPageHandler_Factory implements Factory<MappPageHandler> {
  private final Provider<Environment> environmentProvider;

  public MappPageHandler_Factory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public MappPageHandler get() {
    return newInstance(environmentProvider.get());
  }

  public static MappPageHandler_Factory create(Provider<Environment> environmentProvider) {
    return new MappPageHandler_Factory(environmentProvider);
  }

  public static MappPageHandler newInstance(Environment environment) {
    return new MappPageHandler(environment);
  }
}
