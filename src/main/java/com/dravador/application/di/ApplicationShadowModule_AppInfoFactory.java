/*
 * Dagger factory for ApplicationShadowModule.appInfo: get() calls the @Provides method with the
 * current values of its providers and never hands out null.
 */
package com.dravador.application.di;

import com.dravador.application.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationShadowModule_AppInfoFactory implements Factory<AppInfo> {
  @Override
  public AppInfo get() {
    return appInfo();
  }

  public static ApplicationShadowModule_AppInfoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppInfo appInfo() {
    return Preconditions.checkNotNullFromProvides(ApplicationShadowModule.INSTANCE.appInfo());
  }

  private static final class InstanceHolder {
    private static final ApplicationShadowModule_AppInfoFactory INSTANCE = new ApplicationShadowModule_AppInfoFactory();
  }
}
