/*
 * Gives out a new FacetAdapter from each get(), needing no inputs; create() returns one shared
 * factory.
 */
package com.dravador.network.json.facets;

import dagger.internal.Factory;

public final class FacetAdapter_Factory implements Factory<FacetAdapter> {
  @Override
  public FacetAdapter get() {
    return newInstance();
  }

  public static FacetAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FacetAdapter newInstance() {
    return new FacetAdapter();
  }

  /**
   * INSTANCE is built lazily and once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final FacetAdapter_Factory INSTANCE = new FacetAdapter_Factory();
  }
}
