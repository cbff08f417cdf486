/*
 * Dagger factory for PaymentShippingInfoAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo;

import com.dravador.network.json.address.AddressAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentShippingInfoAdapter_Factory implements Factory<PaymentShippingInfoAdapter> {
  private final Provider<AddressAdapter> addressAdapterProvider;

  public PaymentShippingInfoAdapter_Factory(Provider<AddressAdapter> addressAdapterProvider) {
    this.addressAdapterProvider = addressAdapterProvider;
  }

  /**
   * Each call resolves the AddressAdapter provider again and wraps the result in a new
   * PaymentShippingInfoAdapter.
   */
  @Override
  public PaymentShippingInfoAdapter get() {
    return newInstance(addressAdapterProvider.get());
  }

  /**
   * Returns a new factory on every call, holding the provider unread until get().
   */
  public static PaymentShippingInfoAdapter_Factory create(Provider<AddressAdapter> addressAdapterProvider) {
    return new PaymentShippingInfoAdapter_Factory(addressAdapterProvider);
  }

  /**
   * Builds the adapter straight from an AddressAdapter the caller already holds, with no provider
   * involved.
   */
  public static PaymentShippingInfoAdapter newInstance(AddressAdapter addressAdapter) {
    return new PaymentShippingInfoAdapter(addressAdapter);
  }
}
