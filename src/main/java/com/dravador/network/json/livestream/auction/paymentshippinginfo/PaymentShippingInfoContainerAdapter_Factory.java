/*
 * Dagger factory for PaymentShippingInfoContainerAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo;

import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoAdapter;
import com.dravador.network.json.livestream.auction.paymentshippinginfo.PaymentShippingInfoPresentationAdapter;
import com.dravador.network.json.v2.payment.method.PaymentMethodsMetaAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Caches no adapter of its own, so one shared instance can only come from whatever holds this
 * factory.
 */
public final class PaymentShippingInfoContainerAdapter_Factory implements Factory<PaymentShippingInfoContainerAdapter> {
  /**
   * The three providers line up with the three constructor parameters of
   * PaymentShippingInfoContainerAdapter: info, payment methods' meta and presentation.
   */
  private final Provider<PaymentShippingInfoAdapter> paymentShippingInfoAdapterProvider;
  private final Provider<PaymentMethodsMetaAdapter> paymentMethodsMetaAdapterProvider;
  private final Provider<PaymentShippingInfoPresentationAdapter> paymentShippingInfoPresentationAdapterProvider;

  /**
   * Stores the providers without reading them, so building the factory resolves none of the three
   * adapters.
   */
  public PaymentShippingInfoContainerAdapter_Factory(Provider<PaymentShippingInfoAdapter> paymentShippingInfoAdapterProvider, Provider<PaymentMethodsMetaAdapter> paymentMethodsMetaAdapterProvider, Provider<PaymentShippingInfoPresentationAdapter> paymentShippingInfoPresentationAdapterProvider) {
    this.paymentShippingInfoAdapterProvider = paymentShippingInfoAdapterProvider;
    this.paymentMethodsMetaAdapterProvider = paymentMethodsMetaAdapterProvider;
    this.paymentShippingInfoPresentationAdapterProvider = paymentShippingInfoPresentationAdapterProvider;
  }

  /**
   * Providers are read left to right, info, meta, then presentation; if one of them throws, the
   * later ones are not read and no adapter is built.
   */
  @Override
  public PaymentShippingInfoContainerAdapter get() {
    return newInstance(paymentShippingInfoAdapterProvider.get(), paymentMethodsMetaAdapterProvider.get(), paymentShippingInfoPresentationAdapterProvider.get());
  }

  /**
   * Unlike the no-argument factories, which return one shared InstanceHolder instance, this makes
   * a new factory each call.
   */
  public static PaymentShippingInfoContainerAdapter_Factory create(Provider<PaymentShippingInfoAdapter> paymentShippingInfoAdapterProvider, Provider<PaymentMethodsMetaAdapter> paymentMethodsMetaAdapterProvider, Provider<PaymentShippingInfoPresentationAdapter> paymentShippingInfoPresentationAdapterProvider) {
    return new PaymentShippingInfoContainerAdapter_Factory(paymentShippingInfoAdapterProvider, paymentMethodsMetaAdapterProvider, paymentShippingInfoPresentationAdapterProvider);
  }

  /**
   * Arguments go positionally in the Kotlin constructor's order; all three types differ, so a
   * reorder there without a matching one here fails to compile.
   */
  public static PaymentShippingInfoContainerAdapter newInstance(PaymentShippingInfoAdapter paymentShippingInfoAdapter, PaymentMethodsMetaAdapter paymentMethodsMetaAdapter, PaymentShippingInfoPresentationAdapter paymentShippingInfoPresentationAdapter) {
    return new PaymentShippingInfoContainerAdapter(paymentShippingInfoAdapter, paymentMethodsMetaAdapter, paymentShippingInfoPresentationAdapter);
  }
}
