/*
 * Dagger factory for LogoutHandler, which takes an Environment. create() merely wraps the
 * provider; get() pulls an Environment from it on every call and passes it to newInstance, so each
 * call builds a new handler.
 */
package com.dravador.deeplink.handlers.action;

import com.dravador.environment.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutHandler_Factory implements Factory<LogoutHandler> {
  private final Provider<Environment> environmentProvider;

  public LogoutHandler_Factory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public LogoutHandler get() {
    return newInstance(environmentProvider.get());
  }

  public static LogoutHandler_Factory create(Provider<Environment> environmentProvider) {
    return new LogoutHandler_Factory(environmentProvider);
  }

  public static LogoutHandler newInstance(Environment environment) {
    return new LogoutHandler(environment);
  }
}
