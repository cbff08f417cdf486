/*
 * Dagger factory for SmallImageAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

public final class SmallImageAdapter_Factory implements Factory<SmallImageAdapter> {
  @Override
  public SmallImageAdapter get() {
    return newInstance();
  }

  public static SmallImageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmallImageAdapter newInstance() {
    return new SmallImageAdapter();
  }

  private static final class InstanceHolder {
    private static final SmallImageAdapter_Factory INSTANCE = new SmallImageAdapter_Factory();
  }
}
