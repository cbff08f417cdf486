/*
 * Dagger factory for ReactionMessageDataJsonAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.livestream.chat;

import dagger.internal.Factory;

public final class ReactionMessageDataJsonAdapter_Factory implements Factory<ReactionMessageDataJsonAdapter> {
  @Override
  public ReactionMessageDataJsonAdapter get() {
    return newInstance();
  }

  public static ReactionMessageDataJsonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReactionMessageDataJsonAdapter newInstance() {
    return new ReactionMessageDataJsonAdapter();
  }

  private static final class InstanceHolder {
    private static final ReactionMessageDataJsonAdapter_Factory INSTANCE = new ReactionMessageDataJsonAdapter_Factory();
  }
}
