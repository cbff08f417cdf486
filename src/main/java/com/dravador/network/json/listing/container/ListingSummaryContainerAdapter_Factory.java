/*
 * Dagger factory for ListingSummaryContainerAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.listing.container;

import com.dravador.network.json.listing.container.MetaContainerAdapter;
import com.dravador.network.json.listing.summary.ListingSummaryAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Keeps the two providers as final fields set once by the constructor; no built adapter is kept,
 * so two get() calls give two distinct ListingSummaryContainerAdapter objects.
 */
public final class ListingSummaryContainerAdapter_Factory implements Factory<ListingSummaryContainerAdapter> {
  private final Provider<ListingSummaryAdapter> listingSummaryAdapterProvider;
  private final Provider<MetaContainerAdapter> metaContainerAdapterProvider;

  public ListingSummaryContainerAdapter_Factory(Provider<ListingSummaryAdapter> listingSummaryAdapterProvider, Provider<MetaContainerAdapter> metaContainerAdapterProvider) {
    this.listingSummaryAdapterProvider = listingSummaryAdapterProvider;
    this.metaContainerAdapterProvider = metaContainerAdapterProvider;
  }

  @Override
  public ListingSummaryContainerAdapter get() {
    // The ListingSummaryAdapter provider is read first because Java evaluates arguments left to
    // right; if either provider throws, the exception leaves get() with no adapter built.
    return newInstance(listingSummaryAdapterProvider.get(), metaContainerAdapterProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without calling them.
   */
  public static ListingSummaryContainerAdapter_Factory create(Provider<ListingSummaryAdapter> listingSummaryAdapterProvider, Provider<MetaContainerAdapter> metaContainerAdapterProvider) {
    return new ListingSummaryContainerAdapter_Factory(listingSummaryAdapterProvider, metaContainerAdapterProvider);
  }

  /**
   * Builds directly from already resolved dependencies, bypassing any provider.
   */
  public static ListingSummaryContainerAdapter newInstance(ListingSummaryAdapter listingSummaryAdapter, MetaContainerAdapter metaContainerAdapter) {
    return new ListingSummaryContainerAdapter(listingSummaryAdapter, metaContainerAdapter);
  }
}
