/*
 * Builds CategoryFeatureAdapter instances, which need no dependencies, so the factory holds no
 * fields and create() hands out one shared factory object.
 */
package com.dravador.network.json.closetmetrics.inventory.listings;

import dagger.internal.Factory;

public final class CategoryFeatureAdapter_Factory implements Factory<CategoryFeatureAdapter> {
  @Override
  public CategoryFeatureAdapter get() {
    return newInstance();
  }

  public static CategoryFeatureAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryFeatureAdapter newInstance() {
    return new CategoryFeatureAdapter();
  }

  /**
   * The JVM initializes the holder class on first access to INSTANCE, so the shared factory is
   * created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final CategoryFeatureAdapter_Factory INSTANCE = new CategoryFeatureAdapter_Factory();
  }
}
