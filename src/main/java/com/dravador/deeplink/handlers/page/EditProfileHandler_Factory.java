/*
 * Dagger factory for EditProfileHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class EditProfileHandler_Factory implements Factory<EditProfileHandler> {
  @Override
  public EditProfileHandler get() {
    return newInstance();
  }

  public static EditProfileHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditProfileHandler newInstance() {
    return new EditProfileHandler();
  }

  private static final class InstanceHolder {
    private static final EditProfileHandler_Factory INSTANCE = new EditProfileHandler_Factory();
  }
}
