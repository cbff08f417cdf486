/*
 * Dagger factory for ShowIdContainerAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

public final class ShowIdContainerAdapter_Factory implements Factory<ShowIdContainerAdapter> {
  @Override
  public ShowIdContainerAdapter get() {
    return newInstance();
  }

  public static ShowIdContainerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowIdContainerAdapter newInstance() {
    return new ShowIdContainerAdapter();
  }

  private static final class InstanceHolder {
    private static final ShowIdContainerAdapter_Factory INSTANCE = new ShowIdContainerAdapter_Factory();
  }
}
