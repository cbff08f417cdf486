/*
 * Dagger factory for QuickListingSummaryAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.listing.quick;

import com.dravador.network.json.listing.image.ListingImageAdapter;
import com.dravador.network.json.listing.inventory.InventoryAdapter;
import com.dravador.network.json.money.MoneyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickListingSummaryAdapter_Factory implements Factory<QuickListingSummaryAdapter> {
  /**
   * One Provider per constructor parameter, stored in the order QuickListingSummaryAdapter's
   * constructor takes them: image, inventory, money.
   */
  private final Provider<ListingImageAdapter> listingImageAdapterProvider;

  private final Provider<InventoryAdapter> inventoryAdapterProvider;

  private final Provider<MoneyAdapter> moneyAdapterProvider;

  public QuickListingSummaryAdapter_Factory(Provider<ListingImageAdapter> listingImageAdapterProvider, Provider<InventoryAdapter> inventoryAdapterProvider, Provider<MoneyAdapter> moneyAdapterProvider) {
    this.listingImageAdapterProvider = listingImageAdapterProvider;
    this.inventoryAdapterProvider = inventoryAdapterProvider;
    this.moneyAdapterProvider = moneyAdapterProvider;
  }

  @Override
  public QuickListingSummaryAdapter get() {
    // Java evaluates the arguments left to right, so on each get() the providers are queried
    // afresh, image first, then inventory, then money, before a new adapter is built.
    return newInstance(listingImageAdapterProvider.get(), inventoryAdapterProvider.get(), moneyAdapterProvider.get());
  }

  /**
   * Builds a new factory each time; nothing is cached across calls.
   */
  public static QuickListingSummaryAdapter_Factory create(Provider<ListingImageAdapter> listingImageAdapterProvider, Provider<InventoryAdapter> inventoryAdapterProvider, Provider<MoneyAdapter> moneyAdapterProvider) {
    return new QuickListingSummaryAdapter_Factory(listingImageAdapterProvider, inventoryAdapterProvider, moneyAdapterProvider);
  }

  /**
   * Lets callers that already hold the three adapters skip the providers; the three parameter
   * types differ, so a mismatched order fails to compile rather than wiring the wrong adapter.
   */
  public static QuickListingSummaryAdapter newInstance(ListingImageAdapter listingImageAdapter, InventoryAdapter inventoryAdapter, MoneyAdapter moneyAdapter) {
    return new QuickListingSummaryAdapter(listingImageAdapter, inventoryAdapter, moneyAdapter);
  }
}
