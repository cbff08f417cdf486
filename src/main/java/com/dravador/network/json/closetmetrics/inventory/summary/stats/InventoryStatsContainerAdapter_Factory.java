/*
 * Supplies InventoryStatsContainerAdapter instances to Dagger, wrapping the InventoryStatsAdapter
 * returned by its single stored provider.
 */
package com.dravador.network.json.closetmetrics.inventory.summary.stats;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryStatsContainerAdapter_Factory implements Factory<InventoryStatsContainerAdapter> {
  private final Provider<InventoryStatsAdapter> inventoryStatsAdapterProvider;

  public InventoryStatsContainerAdapter_Factory(
      Provider<InventoryStatsAdapter> inventoryStatsAdapterProvider) {
    this.inventoryStatsAdapterProvider = inventoryStatsAdapterProvider;
  }

  @Override
  public InventoryStatsContainerAdapter get() {
    // Every call builds a new container. Whether the stats adapter inside it is shared across
    // calls depends on the provider, which this factory neither wraps nor caches.
    return newInstance(inventoryStatsAdapterProvider.get());
  }

  public static InventoryStatsContainerAdapter_Factory create(
      Provider<InventoryStatsAdapter> inventoryStatsAdapterProvider) {
    return new InventoryStatsContainerAdapter_Factory(inventoryStatsAdapterProvider);
  }

  public static InventoryStatsContainerAdapter newInstance(
      InventoryStatsAdapter inventoryStatsAdapter) {
    return new InventoryStatsContainerAdapter(inventoryStatsAdapter);
  }
}
