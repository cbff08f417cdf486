/*
 * Supplies InventorySummaryContainerAdapter instances to Dagger, wrapping the summary adapter
 * obtained from its single stored provider.
 */
package com.dravador.network.json.closetmetrics.inventory.summary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventorySummaryContainerAdapter_Factory implements Factory<InventorySummaryContainerAdapter> {
  private final Provider<InventorySummaryAdapter> inventorySummaryAdapterProvider;

  public InventorySummaryContainerAdapter_Factory(
      Provider<InventorySummaryAdapter> inventorySummaryAdapterProvider) {
    this.inventorySummaryAdapterProvider = inventorySummaryAdapterProvider;
  }

  @Override
  public InventorySummaryContainerAdapter get() {
    // The provider is read here and not in the constructor, so creating the factory does not build
    // an InventorySummaryAdapter. A null provider only fails at this point, with a
    // NullPointerException.
    return newInstance(inventorySummaryAdapterProvider.get());
  }

  public static InventorySummaryContainerAdapter_Factory create(
      Provider<InventorySummaryAdapter> inventorySummaryAdapterProvider) {
    return new InventorySummaryContainerAdapter_Factory(inventorySummaryAdapterProvider);
  }

  public static InventorySummaryContainerAdapter newInstance(
      InventorySummaryAdapter inventorySummaryAdapter) {
    return new InventorySummaryContainerAdapter(inventorySummaryAdapter);
  }
}
