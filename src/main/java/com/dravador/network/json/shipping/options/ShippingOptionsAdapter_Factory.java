/*
 * Dagger factory for ShippingOptionsAdapter: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.network.json.shipping.options;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than adapters, so neither dependency is resolved until get() runs;
 * whether two calls share a dependency instance depends only on the providers passed in.
 */
public final class ShippingOptionsAdapter_Factory implements Factory<ShippingOptionsAdapter> {
  private final Provider<ShippingMethodAdapter> shippingMethodAdapterProvider;

  private final Provider<ShippingPresentationAdapter> shippingPresentationAdapterProvider;

  public ShippingOptionsAdapter_Factory(Provider<ShippingMethodAdapter> shippingMethodAdapterProvider, Provider<ShippingPresentationAdapter> shippingPresentationAdapterProvider) {
    this.shippingMethodAdapterProvider = shippingMethodAdapterProvider;
    this.shippingPresentationAdapterProvider = shippingPresentationAdapterProvider;
  }

  @Override
  public ShippingOptionsAdapter get() {
    // Providers are read in the constructor's parameter order, method adapter first, and passed
    // straight to newInstance, so get() and direct callers of newInstance build the adapter the
    // same way.
    return newInstance(shippingMethodAdapterProvider.get(), shippingPresentationAdapterProvider.get());
  }

  /**
   * Returns a separate factory on every call; nothing is cached here.
   */
  public static ShippingOptionsAdapter_Factory create(Provider<ShippingMethodAdapter> shippingMethodAdapterProvider, Provider<ShippingPresentationAdapter> shippingPresentationAdapterProvider) {
    return new ShippingOptionsAdapter_Factory(shippingMethodAdapterProvider, shippingPresentationAdapterProvider);
  }

  public static ShippingOptionsAdapter newInstance(ShippingMethodAdapter shippingMethodAdapter, ShippingPresentationAdapter shippingPresentationAdapter) {
    return new ShippingOptionsAdapter(shippingMethodAdapter, shippingPresentationAdapter);
  }
}
