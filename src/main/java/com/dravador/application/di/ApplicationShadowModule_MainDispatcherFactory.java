/*
 * Dagger factory for ApplicationShadowModule.mainDispatcher: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplicationShadowModule_MainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return mainDispatcher();
  }

  public static ApplicationShadowModule_MainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher mainDispatcher() {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.mainDispatcher());
  }

  private static final class InstanceHolder {
    private static final ApplicationShadowModule_MainDispatcherFactory INSTANCE = new ApplicationShadowModule_MainDispatcherFactory();
  }
}
