/*
 * Dagger factory for ApplicationShadowModule.ioDispatcher: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplicationShadowModule_IoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return ioDispatcher();
  }

  public static ApplicationShadowModule_IoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher ioDispatcher() {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.ioDispatcher());
  }

  private static final class InstanceHolder {
    private static final ApplicationShadowModule_IoDispatcherFactory INSTANCE = new ApplicationShadowModule_IoDispatcherFactory();
  }
}
