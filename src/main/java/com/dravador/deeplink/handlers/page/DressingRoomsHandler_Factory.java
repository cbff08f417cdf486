/*
 * Dagger factory for DressingRoomsHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class DressingRoomsHandler_Factory implements Factory<DressingRoomsHandler> {
  @Override
  public DressingRoomsHandler get() {
    return newInstance();
  }

  public static DressingRoomsHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DressingRoomsHandler newInstance() {
    return new DressingRoomsHandler();
  }

  private static final class InstanceHolder {
    private static final DressingRoomsHandler_Factory INSTANCE = new DressingRoomsHandler_Factory();
  }
}
