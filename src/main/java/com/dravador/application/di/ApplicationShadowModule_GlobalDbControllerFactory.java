/*
 * Dagger factory for ApplicationShadowModule.globalDbController: get() calls the @Provides method with
 * the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.controllers.GlobalDbController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationShadowModule_GlobalDbControllerFactory implements Factory<GlobalDbController> {
  @Override
  public GlobalDbController get() {
    return globalDbController();
  }

  public static ApplicationShadowModule_GlobalDbControllerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GlobalDbController globalDbController() {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.globalDbController());
  }

  private static final class InstanceHolder {
    private static final ApplicationShadowModule_GlobalDbControllerFactory INSTANCE = new ApplicationShadowModule_GlobalDbControllerFactory();
  }
}
