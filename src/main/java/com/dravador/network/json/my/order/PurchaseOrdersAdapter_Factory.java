/*
 * Dagger factory for PurchaseOrdersAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.my.order;

import com.dravador.network.json.my.order.OrdersMetaAdapter;
import com.dravador.network.json.my.order.PurchaseDataAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds one provider per constructor argument, and get() builds a new PurchaseOrdersAdapter each
 * time.
 */
public final class PurchaseOrdersAdapter_Factory implements Factory<PurchaseOrdersAdapter> {
  private final Provider<OrdersMetaAdapter> ordersMetaAdapterProvider;
  private final Provider<PurchaseDataAdapter> purchaseDataAdapterProvider;

  public PurchaseOrdersAdapter_Factory(Provider<OrdersMetaAdapter> ordersMetaAdapterProvider, Provider<PurchaseDataAdapter> purchaseDataAdapterProvider) {
    this.ordersMetaAdapterProvider = ordersMetaAdapterProvider;
    this.purchaseDataAdapterProvider = purchaseDataAdapterProvider;
  }

  @Override
  public PurchaseOrdersAdapter get() {
    // Both providers are read on every call, in the constructor's order of meta first, then data.
    // Because their types differ, swapping them would not compile.
    return newInstance(ordersMetaAdapterProvider.get(), purchaseDataAdapterProvider.get());
  }

  /**
   * create() only stores the two providers and reads neither until get() is called.
   */
  public static PurchaseOrdersAdapter_Factory create(Provider<OrdersMetaAdapter> ordersMetaAdapterProvider, Provider<PurchaseDataAdapter> purchaseDataAdapterProvider) {
    return new PurchaseOrdersAdapter_Factory(ordersMetaAdapterProvider, purchaseDataAdapterProvider);
  }

  /**
   * Builds the adapter directly from ready OrdersMetaAdapter and PurchaseDataAdapter instances,
   * without providers.
   */
  public static PurchaseOrdersAdapter newInstance(OrdersMetaAdapter ordersMetaAdapter, PurchaseDataAdapter purchaseDataAdapter) {
    return new PurchaseOrdersAdapter(ordersMetaAdapter, purchaseDataAdapter);
  }
}
