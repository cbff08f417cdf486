/*
 * Supplies SimilarListingAdapter, which takes no dependencies, so get() and newInstance() make a
 * new adapter on each call.
 */
package com.dravador.network.json.listing.presentation.similar;

import dagger.internal.Factory;

public final class SimilarListingAdapter_Factory implements Factory<SimilarListingAdapter> {
  @Override
  public SimilarListingAdapter get() {
    return newInstance();
  }

  public static SimilarListingAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimilarListingAdapter newInstance() {
    return new SimilarListingAdapter();
  }

  /**
   * The JVM loads this holder only when create() first reads INSTANCE, so one factory is built
   * lazily and class initialization keeps it single across threads.
   */
  private static final class InstanceHolder {
    private static final SimilarListingAdapter_Factory INSTANCE = new SimilarListingAdapter_Factory();
  }
}
