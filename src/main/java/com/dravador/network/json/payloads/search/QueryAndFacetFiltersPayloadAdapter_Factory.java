/*
 * Dagger factory for QueryAndFacetFiltersPayloadAdapter: get() builds a new one from its no-
 * argument constructor on every call.
 */
package com.dravador.network.json.payloads.search;

import dagger.internal.Factory;

public final class QueryAndFacetFiltersPayloadAdapter_Factory implements Factory<QueryAndFacetFiltersPayloadAdapter> {
  @Override
  public QueryAndFacetFiltersPayloadAdapter get() {
    return newInstance();
  }

  public static QueryAndFacetFiltersPayloadAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QueryAndFacetFiltersPayloadAdapter newInstance() {
    return new QueryAndFacetFiltersPayloadAdapter();
  }

  private static final class InstanceHolder {
    private static final QueryAndFacetFiltersPayloadAdapter_Factory INSTANCE = new QueryAndFacetFiltersPayloadAdapter_Factory();
  }
}
