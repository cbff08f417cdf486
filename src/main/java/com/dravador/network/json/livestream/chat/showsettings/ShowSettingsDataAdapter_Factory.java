/*
 * Dagger factory for ShowSettingsDataAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.livestream.chat.showsettings;

import dagger.internal.Factory;

public final class ShowSettingsDataAdapter_Factory implements Factory<ShowSettingsDataAdapter> {
  @Override
  public ShowSettingsDataAdapter get() {
    return newInstance();
  }

  public static ShowSettingsDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowSettingsDataAdapter newInstance() {
    return new ShowSettingsDataAdapter();
  }

  private static final class InstanceHolder {
    private static final ShowSettingsDataAdapter_Factory INSTANCE = new ShowSettingsDataAdapter_Factory();
  }
}
