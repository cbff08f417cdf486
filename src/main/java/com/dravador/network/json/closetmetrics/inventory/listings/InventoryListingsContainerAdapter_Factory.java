/*
 * Supplies InventoryListingsContainerAdapter instances to Dagger by combining an
 * InventoryListingsAdapter and a MetaAdapter taken from two stored providers. Nothing is resolved
 * until get(), and each call to get() constructs a new container adapter.
 */
package com.dravador.network.json.closetmetrics.inventory.listings;

import com.dravador.network.json.facets.MetaAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryListingsContainerAdapter_Factory implements Factory<InventoryListingsContainerAdapter> {
  private final Provider<InventoryListingsAdapter> inventoryListingAdapterProvider;

  private final Provider<MetaAdapter> metaAdapterProvider;

  public InventoryListingsContainerAdapter_Factory(
      Provider<InventoryListingsAdapter> inventoryListingAdapterProvider,
      Provider<MetaAdapter> metaAdapterProvider) {
    this.inventoryListingAdapterProvider = inventoryListingAdapterProvider;
    this.metaAdapterProvider = metaAdapterProvider;
  }

  @Override
  public InventoryListingsContainerAdapter get() {
    // The listings provider is asked before the meta provider because arguments are evaluated left
    // to right. A null provider surfaces here as a NullPointerException.
    return newInstance(inventoryListingAdapterProvider.get(), metaAdapterProvider.get());
  }

  public static InventoryListingsContainerAdapter_Factory create(
      Provider<InventoryListingsAdapter> inventoryListingAdapterProvider,
      Provider<MetaAdapter> metaAdapterProvider) {
    return new InventoryListingsContainerAdapter_Factory(inventoryListingAdapterProvider, metaAdapterProvider);
  }

  public static InventoryListingsContainerAdapter newInstance(
      InventoryListingsAdapter inventoryListingAdapter, MetaAdapter metaAdapter) {
    // Builds the container straight from adapters that are already resolved, with no provider
    // involved.
    return new InventoryListingsContainerAdapter(inventoryListingAdapter, metaAdapter);
  }
}
