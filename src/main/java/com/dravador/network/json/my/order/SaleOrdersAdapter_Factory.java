/*
 * Dagger factory for SaleOrdersAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.my.order;

import com.dravador.network.json.my.order.OrdersMetaAdapter;
import com.dravador.network.json.my.order.SaleDataAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * get() builds a new SaleOrdersAdapter on every call. Any single-instance behaviour must come from
 * the component that holds this factory.
 */
public final class SaleOrdersAdapter_Factory implements Factory<SaleOrdersAdapter> {
  private final Provider<OrdersMetaAdapter> ordersMetaAdapterProvider;
  private final Provider<SaleDataAdapter> saleDataAdapterProvider;

  /**
   * The meta provider comes before the data provider, matching the order of SaleOrdersAdapter's
   * constructor parameters.
   */
  public SaleOrdersAdapter_Factory(Provider<OrdersMetaAdapter> ordersMetaAdapterProvider, Provider<SaleDataAdapter> saleDataAdapterProvider) {
    this.ordersMetaAdapterProvider = ordersMetaAdapterProvider;
    this.saleDataAdapterProvider = saleDataAdapterProvider;
  }

  @Override
  public SaleOrdersAdapter get() {
    // Each call asks both providers once, meta first, then data.
    return newInstance(ordersMetaAdapterProvider.get(), saleDataAdapterProvider.get());
  }

  /**
   * A new factory is built on every call.
   */
  public static SaleOrdersAdapter_Factory create(Provider<OrdersMetaAdapter> ordersMetaAdapterProvider, Provider<SaleDataAdapter> saleDataAdapterProvider) {
    return new SaleOrdersAdapter_Factory(ordersMetaAdapterProvider, saleDataAdapterProvider);
  }

  /**
   * The arguments must be in constructor order, meta adapter first. Both are typed differently, so
   * a swap would not compile.
   */
  public static SaleOrdersAdapter newInstance(OrdersMetaAdapter ordersMetaAdapter, SaleDataAdapter saleDataAdapter) {
    return new SaleOrdersAdapter(ordersMetaAdapter, saleDataAdapter);
  }
}
