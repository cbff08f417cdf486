/*
 * Supplies ListingBrandAdapter instances, which need no dependencies, so each get builds a fresh
 * one. create hands out one shared factory that has no fields.
 */
package com.dravador.network.json.listing.brand;

import dagger.internal.Factory;

public final class ListingBrandAdapter_Factory implements Factory<ListingBrandAdapter> {

  @Override
  public ListingBrandAdapter get() {
    return newInstance();
  }

  public static ListingBrandAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingBrandAdapter newInstance() {
    return new ListingBrandAdapter();
  }

  private static final class InstanceHolder {
    private static final ListingBrandAdapter_Factory INSTANCE = new ListingBrandAdapter_Factory();
  }
}
