/*
 * Hands out a new IdAdapter from every get(); create() returns one factory shared across callers.
 */
package com.dravador.network.json.id;

import dagger.internal.Factory;

public final class IdAdapter_Factory implements Factory<IdAdapter> {
  @Override
  public IdAdapter get() {
    return newInstance();
  }

  public static IdAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdAdapter newInstance() {
    return new IdAdapter();
  }

  /**
   * Lazy holder: INSTANCE is made once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final IdAdapter_Factory INSTANCE = new IdAdapter_Factory();
  }
}
