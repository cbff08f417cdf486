/*
 * Dagger factory for ChannelGroupHandlerVariant1, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ChannelGroupHandlerVariant1_Factory implements Factory<ChannelGroupHandlerVariant1> {
  @Override
  public ChannelGroupHandlerVariant1 get() {
    return newInstance();
  }

  public static ChannelGroupHandlerVariant1_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChannelGroupHandlerVariant1 newInstance() {
    return new ChannelGroupHandlerVariant1();
  }

  private static final class InstanceHolder {
    private static final ChannelGroupHandlerVariant1_Factory INSTANCE = new ChannelGroupHandlerVariant1_Factory();
  }
}
