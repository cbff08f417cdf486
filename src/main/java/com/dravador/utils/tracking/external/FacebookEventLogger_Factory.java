/*
 * Dagger factory for FacebookEventLogger, in the shape of the generated factories beside it.
 */
package com.dravador.utils.tracking.external;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds FacebookEventLogger from its constructor arguments.
 */
public final class FacebookEventLogger_Factory implements Factory<FacebookEventLogger> {
  private final Provider<Application> applicationProvider;

  public FacebookEventLogger_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FacebookEventLogger get() {
    return newInstance(applicationProvider.get());
  }

  public static FacebookEventLogger_Factory create(Provider<Application> applicationProvider) {
    return new FacebookEventLogger_Factory(applicationProvider);
  }

  public static FacebookEventLogger newInstance(Application application) {
    return new FacebookEventLogger(application);
  }
}
