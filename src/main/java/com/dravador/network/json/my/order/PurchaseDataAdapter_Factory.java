/*
 * Dagger factory for PurchaseDataAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.my.order;

import com.dravador.network.json.my.order.PurchaseSummaryAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Nothing is cached here, so each get() returns a fresh PurchaseDataAdapter.
 */
public final class PurchaseDataAdapter_Factory implements Factory<PurchaseDataAdapter> {
  private final Provider<PurchaseSummaryAdapter> purchaseSummaryAdapterProvider;

  public PurchaseDataAdapter_Factory(Provider<PurchaseSummaryAdapter> purchaseSummaryAdapterProvider) {
    this.purchaseSummaryAdapterProvider = purchaseSummaryAdapterProvider;
  }

  @Override
  public PurchaseDataAdapter get() {
    // The provider is asked again on every call, and whatever it returns at that moment is handed
    // to the constructor.
    return newInstance(purchaseSummaryAdapterProvider.get());
  }

  /**
   * create() only stores the provider and reads nothing from it until get() is called.
   */
  public static PurchaseDataAdapter_Factory create(Provider<PurchaseSummaryAdapter> purchaseSummaryAdapterProvider) {
    return new PurchaseDataAdapter_Factory(purchaseSummaryAdapterProvider);
  }

  /**
   * Builds the adapter directly from a ready PurchaseSummaryAdapter, without a provider.
   */
  public static PurchaseDataAdapter newInstance(PurchaseSummaryAdapter purchaseSummaryAdapter) {
    return new PurchaseDataAdapter(purchaseSummaryAdapter);
  }
}
