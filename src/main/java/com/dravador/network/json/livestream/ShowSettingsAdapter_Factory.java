/*
 * Dagger factory for ShowSettingsAdapter: get() builds a new one from its no-argument constructor
 * on every call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

public final class ShowSettingsAdapter_Factory implements Factory<ShowSettingsAdapter> {
  @Override
  public ShowSettingsAdapter get() {
    return newInstance();
  }

  public static ShowSettingsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowSettingsAdapter newInstance() {
    return new ShowSettingsAdapter();
  }

  private static final class InstanceHolder {
    private static final ShowSettingsAdapter_Factory INSTANCE = new ShowSettingsAdapter_Factory();
  }
}
