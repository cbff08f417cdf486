/*
 * Dagger factory for ChannelGroupHandlerVariant2, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ChannelGroupHandlerVariant2_Factory implements Factory<ChannelGroupHandlerVariant2> {
  @Override
  public ChannelGroupHandlerVariant2 get() {
    return newInstance();
  }

  public static ChannelGroupHandlerVariant2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChannelGroupHandlerVariant2 newInstance() {
    return new ChannelGroupHandlerVariant2();
  }

  private static final class InstanceHolder {
    private static final ChannelGroupHandlerVariant2_Factory INSTANCE = new ChannelGroupHandlerVariant2_Factory();
  }
}
