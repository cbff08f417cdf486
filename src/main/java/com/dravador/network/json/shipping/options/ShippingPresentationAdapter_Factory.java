/*
 * Dagger factory for ShippingPresentationAdapter: get() builds a new one from the current values
 * of its providers on every call.
 */
package com.dravador.network.json.shipping.options;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps a provider for the message container adapter and reads it only inside get(), so creating
 * this factory never builds that adapter.
 */
public final class ShippingPresentationAdapter_Factory implements Factory<ShippingPresentationAdapter> {
  private final Provider<ShippingMessageContainerAdapter> shippingMessageContainerAdapterProvider;

  public ShippingPresentationAdapter_Factory(Provider<ShippingMessageContainerAdapter> shippingMessageContainerAdapterProvider) {
    this.shippingMessageContainerAdapterProvider = shippingMessageContainerAdapterProvider;
  }

  @Override
  public ShippingPresentationAdapter get() {
    return newInstance(shippingMessageContainerAdapterProvider.get());
  }

  /**
   * Does the same as the public constructor; each call yields a new factory.
   */
  public static ShippingPresentationAdapter_Factory create(Provider<ShippingMessageContainerAdapter> shippingMessageContainerAdapterProvider) {
    return new ShippingPresentationAdapter_Factory(shippingMessageContainerAdapterProvider);
  }

  /**
   * Lets code that already holds a ShippingMessageContainerAdapter build the adapter without going
   * through a provider.
   */
  public static ShippingPresentationAdapter newInstance(ShippingMessageContainerAdapter shippingMessageContainerAdapter) {
    return new ShippingPresentationAdapter(shippingMessageContainerAdapter);
  }
}
