/*
 * Supplies ListingColorAdapter instances that need no dependencies; both get and newInstance
 * construct a new adapter each time.
 */
package com.dravador.network.json.listing.color;

import dagger.internal.Factory;

public final class ListingColorAdapter_Factory implements Factory<ListingColorAdapter> {
  @Override
  public ListingColorAdapter get() {
    return newInstance();
  }

  /**
   * One factory can be shared because it holds no fields.
   */
  public static ListingColorAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingColorAdapter newInstance() {
    return new ListingColorAdapter();
  }

  private static final class InstanceHolder {
    private static final ListingColorAdapter_Factory INSTANCE = new ListingColorAdapter_Factory();
  }
}
