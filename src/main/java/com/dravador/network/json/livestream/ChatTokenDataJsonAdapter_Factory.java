/*
 * Dagger factory for ChatTokenDataJsonAdapter, which needs no dependencies. create() always
 * returns the one INSTANCE, while get() and newInstance build a new adapter on each call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

public final class ChatTokenDataJsonAdapter_Factory implements Factory<ChatTokenDataJsonAdapter> {
  private static final ChatTokenDataJsonAdapter_Factory INSTANCE = new ChatTokenDataJsonAdapter_Factory();

  @Override
  public ChatTokenDataJsonAdapter get() {
    return newInstance();
  }

  public static ChatTokenDataJsonAdapter_Factory create() {
    return INSTANCE;
  }

  public static ChatTokenDataJsonAdapter newInstance() {
    return new ChatTokenDataJsonAdapter();
  }
}
