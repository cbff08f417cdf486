/*
 * Dagger factory for ThemeCategoryFeatureAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.trends;

import dagger.internal.Factory;

public final class ThemeCategoryFeatureAdapter_Factory implements Factory<ThemeCategoryFeatureAdapter> {
  @Override
  public ThemeCategoryFeatureAdapter get() {
    return newInstance();
  }

  public static ThemeCategoryFeatureAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThemeCategoryFeatureAdapter newInstance() {
    return new ThemeCategoryFeatureAdapter();
  }

  private static final class InstanceHolder {
    private static final ThemeCategoryFeatureAdapter_Factory INSTANCE = new ThemeCategoryFeatureAdapter_Factory();
  }
}
