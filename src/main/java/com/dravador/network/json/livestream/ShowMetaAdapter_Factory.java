/*
 * Dagger factory for ShowMetaAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

public final class ShowMetaAdapter_Factory implements Factory<ShowMetaAdapter> {
  @Override
  public ShowMetaAdapter get() {
    return newInstance();
  }

  public static ShowMetaAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowMetaAdapter newInstance() {
    return new ShowMetaAdapter();
  }

  private static final class InstanceHolder {
    private static final ShowMetaAdapter_Factory INSTANCE = new ShowMetaAdapter_Factory();
  }
}
