/*
 * Assembles SellerShippingDiscountsAdapter objects from two parts, a SellerShippingDiscountAdapter
 * and a SellerShippingDiscountPresentationAdapter, each drawn from its own provider. get()
 * resolves both providers and passes the results to newInstance(), whose argument order matches
 * the constructor's: discount adapter first, presentation adapter second.
 */
package com.dravador.network.json.discount.seller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellerShippingDiscountsAdapter_Factory implements Factory<SellerShippingDiscountsAdapter> {
  private final Provider<SellerShippingDiscountAdapter> discountAdapterProvider;

  private final Provider<SellerShippingDiscountPresentationAdapter> presentationAdapterProvider;

  public SellerShippingDiscountsAdapter_Factory(
      Provider<SellerShippingDiscountAdapter> discountAdapterProvider,
      Provider<SellerShippingDiscountPresentationAdapter> presentationAdapterProvider) {
    this.discountAdapterProvider = discountAdapterProvider;
    this.presentationAdapterProvider = presentationAdapterProvider;
  }

  @Override
  public SellerShippingDiscountsAdapter get() {
    // Java evaluates arguments left to right, so the discount provider is resolved before the
    // presentation provider; if both would throw, the discount provider's exception is the one
    // seen.
    return newInstance(discountAdapterProvider.get(), presentationAdapterProvider.get());
  }

  public static SellerShippingDiscountsAdapter_Factory create(
      Provider<SellerShippingDiscountAdapter> discountAdapterProvider,
      Provider<SellerShippingDiscountPresentationAdapter> presentationAdapterProvider) {
    return new SellerShippingDiscountsAdapter_Factory(discountAdapterProvider, presentationAdapterProvider);
  }

  public static SellerShippingDiscountsAdapter newInstance(
      SellerShippingDiscountAdapter discountAdapter,
      SellerShippingDiscountPresentationAdapter presentationAdapter) {
    return new SellerShippingDiscountsAdapter(discountAdapter, presentationAdapter);
  }
}
