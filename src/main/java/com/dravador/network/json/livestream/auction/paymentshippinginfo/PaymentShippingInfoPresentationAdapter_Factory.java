/*
 * Dagger factory for PaymentShippingInfoPresentationAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.livestream.auction.paymentshippinginfo;

import com.dravador.network.json.livestream.auction.paymentshippinginfo.CanEditContainerAdapter;
import com.dravador.network.json.presentation.banner.PromoBannerAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds providers rather than instances, so nothing is resolved until get() is called.
 */
public final class PaymentShippingInfoPresentationAdapter_Factory implements Factory<PaymentShippingInfoPresentationAdapter> {
  private final Provider<CanEditContainerAdapter> canEditContainerAdapterProvider;
  private final Provider<PromoBannerAdapter> promoBannerAdapterProvider;

  public PaymentShippingInfoPresentationAdapter_Factory(Provider<CanEditContainerAdapter> canEditContainerAdapterProvider, Provider<PromoBannerAdapter> promoBannerAdapterProvider) {
    this.canEditContainerAdapterProvider = canEditContainerAdapterProvider;
    this.promoBannerAdapterProvider = promoBannerAdapterProvider;
  }

  /**
   * Each call reads both providers once and builds a fresh adapter; keeping a single instance is
   * left to whatever wraps this factory.
   */
  @Override
  public PaymentShippingInfoPresentationAdapter get() {
    return newInstance(canEditContainerAdapterProvider.get(), promoBannerAdapterProvider.get());
  }

  /**
   * Only stores the providers; no dependency is built here.
   */
  public static PaymentShippingInfoPresentationAdapter_Factory create(Provider<CanEditContainerAdapter> canEditContainerAdapterProvider, Provider<PromoBannerAdapter> promoBannerAdapterProvider) {
    return new PaymentShippingInfoPresentationAdapter_Factory(canEditContainerAdapterProvider, promoBannerAdapterProvider);
  }

  /**
   * Lets code that already holds both dependencies build the adapter without providers, passing
   * them in the same order as the Kotlin constructor.
   */
  public static PaymentShippingInfoPresentationAdapter newInstance(CanEditContainerAdapter canEditContainerAdapter, PromoBannerAdapter promoBannerAdapter) {
    return new PaymentShippingInfoPresentationAdapter(canEditContainerAdapter, promoBannerAdapter);
  }
}
