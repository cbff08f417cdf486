/*
 * Dagger factory for ListingSummariesContainerAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.listing.container;

import com.dravador.network.json.listing.summary.ListingSummaryAdapter;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so no dependency is resolved until get() runs, and no
 * built adapter is kept between calls.
 */
public final class ListingSummariesContainerAdapter_Factory implements Factory<ListingSummariesContainerAdapter> {
  private final Provider<ListingSummaryAdapter> listingSummaryAdapterProvider;

  private final Provider<MetaContainerAdapter> metaContainerAdapterProvider;

  public ListingSummariesContainerAdapter_Factory(Provider<ListingSummaryAdapter> listingSummaryAdapterProvider, Provider<MetaContainerAdapter> metaContainerAdapterProvider) {
    this.listingSummaryAdapterProvider = listingSummaryAdapterProvider;
    this.metaContainerAdapterProvider = metaContainerAdapterProvider;
  }

  @Override
  public ListingSummariesContainerAdapter get() {
    // Java evaluates arguments left to right, so the ListingSummaryAdapter provider is read before
    // the MetaContainerAdapter one; an exception from either leaves no adapter built.
    return newInstance(listingSummaryAdapterProvider.get(), metaContainerAdapterProvider.get());
  }

  /**
   * Only stores the given providers; unlike get(), it calls none of them.
   */
  public static ListingSummariesContainerAdapter_Factory create(Provider<ListingSummaryAdapter> listingSummaryAdapterProvider, Provider<MetaContainerAdapter> metaContainerAdapterProvider) {
    return new ListingSummariesContainerAdapter_Factory(listingSummaryAdapterProvider, metaContainerAdapterProvider);
  }

  /**
   * Takes ready dependencies and skips the providers, passing them straight to the constructor in
   * the order of its parameters.
   */
  public static ListingSummariesContainerAdapter newInstance(ListingSummaryAdapter listingSummaryAdapter, MetaContainerAdapter metaContainerAdapter) {
    return new ListingSummariesContainerAdapter(listingSummaryAdapter, metaContainerAdapter);
  }
}
