/*
 * Produces InventoryAdapter instances wired with a SizeQuantityAdapter.
 * DraftDetailsAdapter_Factory resolves this adapter as one of its inputs on each of its get()
 * calls.
 */
package com.dravador.network.json.listing.inventory;

import com.dravador.network.json.listing.size.SizeQuantityAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryAdapter_Factory implements Factory<InventoryAdapter> {
  private final Provider<SizeQuantityAdapter> sizeQuantityAdapterProvider;

  public InventoryAdapter_Factory(Provider<SizeQuantityAdapter> sizeQuantityAdapterProvider) {
    this.sizeQuantityAdapterProvider = sizeQuantityAdapterProvider;
  }

  @Override
  public InventoryAdapter get() {
    // The size-quantity dependency is fetched from its provider here on each call; the factory
    // does not cache it.
    return newInstance(sizeQuantityAdapterProvider.get());
  }

  public static InventoryAdapter_Factory create(
      Provider<SizeQuantityAdapter> sizeQuantityAdapterProvider) {
    return new InventoryAdapter_Factory(sizeQuantityAdapterProvider);
  }

  public static InventoryAdapter newInstance(SizeQuantityAdapter sizeQuantityAdapter) {
    return new InventoryAdapter(sizeQuantityAdapter);
  }
}
