/*
 * Dagger factory for ChatTypeJsonAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

public final class ChatTypeJsonAdapter_Factory implements Factory<ChatTypeJsonAdapter> {
  @Override
  public ChatTypeJsonAdapter get() {
    return newInstance();
  }

  public static ChatTypeJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatTypeJsonAdapter newInstance() {
    return new ChatTypeJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final ChatTypeJsonAdapter_Factory INSTANCE = new ChatTypeJsonAdapter_Factory();
  }
}
