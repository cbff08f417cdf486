/*
 * Creates ListingImageAdapter objects, which take no dependencies. create() returns one shared
 * factory held in a lazily initialized holder class, while get() and newInstance still build a new
 * adapter each time.
 */
package com.dravador.network.json.listing.image;

import dagger.internal.Factory;

public final class ListingImageAdapter_Factory implements Factory<ListingImageAdapter> {
  @Override
  public ListingImageAdapter get() {
    return newInstance();
  }

  public static ListingImageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListingImageAdapter newInstance() {
    return new ListingImageAdapter();
  }

  private static final class InstanceHolder {
    private static final ListingImageAdapter_Factory INSTANCE = new ListingImageAdapter_Factory();
  }
}
