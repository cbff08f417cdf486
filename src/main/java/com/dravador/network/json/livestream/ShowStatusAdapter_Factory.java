/*
 * Dagger factory for ShowStatusAdapter. create() always returns the one shared factory, which
 * holds no state, while get() and newInstance() build a new adapter on each call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

public final class ShowStatusAdapter_Factory implements Factory<ShowStatusAdapter> {
  /**
   * One instance is enough because the factory has no fields or providers to differ between uses.
   */
  private static final ShowStatusAdapter_Factory INSTANCE = new ShowStatusAdapter_Factory();

  @Override
  public ShowStatusAdapter get() {
    return newInstance();
  }

  public static ShowStatusAdapter_Factory create() {
    return INSTANCE;
  }

  public static ShowStatusAdapter newInstance() {
    return new ShowStatusAdapter();
  }
}
