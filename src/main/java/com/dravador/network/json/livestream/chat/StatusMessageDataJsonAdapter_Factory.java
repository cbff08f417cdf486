/*
 * Dagger factory for StatusMessageDataJsonAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

public final class StatusMessageDataJsonAdapter_Factory implements Factory<StatusMessageDataJsonAdapter> {
  @Override
  public StatusMessageDataJsonAdapter get() {
    return newInstance();
  }

  public static StatusMessageDataJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusMessageDataJsonAdapter newInstance() {
    return new StatusMessageDataJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final StatusMessageDataJsonAdapter_Factory INSTANCE = new StatusMessageDataJsonAdapter_Factory();
  }
}
