/*
 * Dagger factory for ShowFeaturedListingInventoryAdapter: get() builds a new one from its no-
 * argument constructor on every call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

public final class ShowFeaturedListingInventoryAdapter_Factory implements Factory<ShowFeaturedListingInventoryAdapter> {
  @Override
  public ShowFeaturedListingInventoryAdapter get() {
    return newInstance();
  }

  public static ShowFeaturedListingInventoryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowFeaturedListingInventoryAdapter newInstance() {
    return new ShowFeaturedListingInventoryAdapter();
  }

  private static final class InstanceHolder {
    private static final ShowFeaturedListingInventoryAdapter_Factory INSTANCE = new ShowFeaturedListingInventoryAdapter_Factory();
  }
}
