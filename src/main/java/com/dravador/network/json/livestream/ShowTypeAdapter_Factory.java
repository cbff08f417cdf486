/*
 * Dagger factory for the no-argument ShowTypeAdapter; a single static factory, returned by
 * create(), builds a new adapter on every get().
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

public final class ShowTypeAdapter_Factory implements Factory<ShowTypeAdapter> {
  private static final ShowTypeAdapter_Factory INSTANCE = new ShowTypeAdapter_Factory();

  @Override
  public ShowTypeAdapter get() {
    return newInstance();
  }

  public static ShowTypeAdapter_Factory create() {
    return INSTANCE;
  }

  public static ShowTypeAdapter newInstance() {
    return new ShowTypeAdapter();
  }
}
