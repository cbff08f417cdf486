/*
 * Dagger factory for ApplicationShadowModule.directShareUsersController: get() calls the @Provides
 * method with the current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.controllers.DirectShareUsersController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationShadowModule_DirectShareUsersControllerFactory implements Factory<DirectShareUsersController> {
  @Override
  public DirectShareUsersController get() {
    return directShareUsersController();
  }

  public static ApplicationShadowModule_DirectShareUsersControllerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DirectShareUsersController directShareUsersController() {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.directShareUsersController());
  }

  private static final class InstanceHolder {
    private static final ApplicationShadowModule_DirectShareUsersControllerFactory INSTANCE = new ApplicationShadowModule_DirectShareUsersControllerFactory();
  }
}
