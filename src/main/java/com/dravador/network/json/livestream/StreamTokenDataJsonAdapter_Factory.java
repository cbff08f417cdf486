/*
 * Dagger Factory for StreamTokenDataJsonAdapter, which takes no dependencies, so create() always
 * hands back the one static INSTANCE.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

public final class StreamTokenDataJsonAdapter_Factory implements Factory<StreamTokenDataJsonAdapter> {
  private static final StreamTokenDataJsonAdapter_Factory INSTANCE = new StreamTokenDataJsonAdapter_Factory();

  @Override
  public StreamTokenDataJsonAdapter get() {
    // Each get() builds a fresh adapter; any scoping is applied outside this factory.
    return newInstance();
  }

  public static StreamTokenDataJsonAdapter_Factory create() {
    return INSTANCE;
  }

  public static StreamTokenDataJsonAdapter newInstance() {
    return new StreamTokenDataJsonAdapter();
  }
}
