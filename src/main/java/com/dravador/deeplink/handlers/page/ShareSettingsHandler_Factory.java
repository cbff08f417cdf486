/*
 * Dagger factory for ShareSettingsHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ShareSettingsHandler_Factory implements Factory<ShareSettingsHandler> {
  @Override
  public ShareSettingsHandler get() {
    return newInstance();
  }

  public static ShareSettingsHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShareSettingsHandler newInstance() {
    return new ShareSettingsHandler();
  }

  private static final class InstanceHolder {
    private static final ShareSettingsHandler_Factory INSTANCE = new ShareSettingsHandler_Factory();
  }
}
