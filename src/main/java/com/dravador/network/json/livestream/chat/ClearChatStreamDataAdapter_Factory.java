/*
 * Dagger factory for ClearChatStreamDataAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

public final class ClearChatStreamDataAdapter_Factory implements Factory<ClearChatStreamDataAdapter> {
  @Override
  public ClearChatStreamDataAdapter get() {
    return newInstance();
  }

  public static ClearChatStreamDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClearChatStreamDataAdapter newInstance() {
    return new ClearChatStreamDataAdapter();
  }

  private static final class InstanceHolder {
    private static final ClearChatStreamDataAdapter_Factory INSTANCE = new ClearChatStreamDataAdapter_Factory();
  }
}
