/*
 * Dagger factory for ChannelStoryCollectionHandler, which needs no dependencies; get() builds a new handler each call and
 * create() returns the one shared factory from the holder class.
 */
package com.dravador.deeplink.handlers.page;

import dagger.internal.Factory;

public final class ChannelStoryCollectionHandler_Factory implements Factory<ChannelStoryCollectionHandler> {
  @Override
  public ChannelStoryCollectionHandler get() {
    return newInstance();
  }

  public static ChannelStoryCollectionHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChannelStoryCollectionHandler newInstance() {
    return new ChannelStoryCollectionHandler();
  }

  private static final class InstanceHolder {
    private static final ChannelStoryCollectionHandler_Factory INSTANCE = new ChannelStoryCollectionHandler_Factory();
  }
}
