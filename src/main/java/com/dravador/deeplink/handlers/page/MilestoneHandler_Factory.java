/*
 * Dagger factory for MilestoneHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class MilestoneHandler_Factory implements Factory<MilestoneHandler> {
  @Override
  public MilestoneHandler get() {
    return newInstance();
  }

  public static MilestoneHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MilestoneHandler newInstance() {
    return new MilestoneHandler();
  }

  private static final class InstanceHolder {
    private static final MilestoneHandler_Factory INSTANCE = new MilestoneHandler_Factory();
  }
}
