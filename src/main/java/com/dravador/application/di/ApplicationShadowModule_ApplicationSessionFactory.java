/*
 * Dagger factory for ApplicationShadowModule.applicationSession: get() calls the @Provides method
 * with the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.application.PMApplicationSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationShadowModule_ApplicationSessionFactory implements Factory<PMApplicationSession> {
  @Override
  public PMApplicationSession get() {
    return applicationSession();
  }

  public static ApplicationShadowModule_ApplicationSessionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PMApplicationSession applicationSession() {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.applicationSession());
  }

  private static final class InstanceHolder {
    private static final ApplicationShadowModule_ApplicationSessionFactory INSTANCE = new ApplicationShadowModule_ApplicationSessionFactory();
  }
}
