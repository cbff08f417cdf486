/*
 * Supplies SystemMessageAdapter objects to Dagger. The factory has no state, so create shares one
 * instance, while get builds a new adapter on every call.
 */
package com.dravador.network.json.presentation.message;

import dagger.internal.Factory;

public final class SystemMessageAdapter_Factory implements Factory<SystemMessageAdapter> {
  @Override
  public SystemMessageAdapter get() {
    return newInstance();
  }

  public static SystemMessageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemMessageAdapter newInstance() {
    return new SystemMessageAdapter();
  }

  private static final class InstanceHolder {
    private static final SystemMessageAdapter_Factory INSTANCE = new SystemMessageAdapter_Factory();
  }
}
