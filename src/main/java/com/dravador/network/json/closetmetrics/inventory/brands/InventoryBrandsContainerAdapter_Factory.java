/*
 * Supplies InventoryBrandsContainerAdapter instances to Dagger from a single InventoryBrandAdapter
 * provider, which is stored at construction and only read inside get().
 */
package com.dravador.network.json.closetmetrics.inventory.brands;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryBrandsContainerAdapter_Factory implements Factory<InventoryBrandsContainerAdapter> {
  private final Provider<InventoryBrandAdapter> inventoryBrandAdapterProvider;

  public InventoryBrandsContainerAdapter_Factory(
      Provider<InventoryBrandAdapter> inventoryBrandAdapterProvider) {
    this.inventoryBrandAdapterProvider = inventoryBrandAdapterProvider;
  }

  @Override
  public InventoryBrandsContainerAdapter get() {
    // Each call constructs a new container adapter. Whether the brand adapter inside it is shared
    // between calls depends on what the provider returns, since this factory does not cache it.
    return newInstance(inventoryBrandAdapterProvider.get());
  }

  public static InventoryBrandsContainerAdapter_Factory create(
      Provider<InventoryBrandAdapter> inventoryBrandAdapterProvider) {
    return new InventoryBrandsContainerAdapter_Factory(inventoryBrandAdapterProvider);
  }

  public static InventoryBrandsContainerAdapter newInstance(
      InventoryBrandAdapter inventoryBrandAdapter) {
    return new InventoryBrandsContainerAdapter(inventoryBrandAdapter);
  }
}
