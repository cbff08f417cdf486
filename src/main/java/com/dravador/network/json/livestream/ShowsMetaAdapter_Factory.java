/*
 * Dagger factory for ShowsMetaAdapter: get() builds a new one from its no-argument constructor on
 * every call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

public final class ShowsMetaAdapter_Factory implements Factory<ShowsMetaAdapter> {
  @Override
  public ShowsMetaAdapter get() {
    return newInstance();
  }

  public static ShowsMetaAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowsMetaAdapter newInstance() {
    return new ShowsMetaAdapter();
  }

  private static final class InstanceHolder {
    private static final ShowsMetaAdapter_Factory INSTANCE = new ShowsMetaAdapter_Factory();
  }
}
