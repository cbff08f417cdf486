/*
 * Supplies GuidedSearchFiltersDataAdapter objects to Dagger. get builds a new adapter per call
 * through newInstance, and create returns one shared factory, since there are no dependencies to
 * hold.
 */
package com.dravador.network.json.search;

import dagger.internal.Factory;

public final class GuidedSearchFiltersDataAdapter_Factory implements Factory<GuidedSearchFiltersDataAdapter> {
  @Override
  public GuidedSearchFiltersDataAdapter get() {
    return newInstance();
  }

  public static GuidedSearchFiltersDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GuidedSearchFiltersDataAdapter newInstance() {
    return new GuidedSearchFiltersDataAdapter();
  }

  private static final class InstanceHolder {
    private static final GuidedSearchFiltersDataAdapter_Factory INSTANCE = new GuidedSearchFiltersDataAdapter_Factory();
  }
}
