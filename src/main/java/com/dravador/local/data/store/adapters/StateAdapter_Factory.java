/*
 * Dagger factory for StateAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.local.data.store.adapters;

import dagger.internal.Factory;

public final class StateAdapter_Factory implements Factory<StateAdapter> {
  @Override
  public StateAdapter get() {
    return newInstance();
  }

  public static StateAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StateAdapter newInstance() {
    return new StateAdapter();
  }

  private static final class InstanceHolder {
    private static final StateAdapter_Factory INSTANCE = new StateAdapter_Factory();
  }
}
