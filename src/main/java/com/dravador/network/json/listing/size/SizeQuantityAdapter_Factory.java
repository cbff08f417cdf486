/*
 * Supplies SizeQuantityAdapter to Dagger from two dependencies, a SellerPrivateInfoAdapter and a
 * SizeItemAdapter. get() resolves both from the stored providers and builds a new adapter through
 * newInstance(), and create() builds the factory. The order set in the constructor, seller private
 * info first and size item second, is kept in every member.
 */
package com.dravador.network.json.listing.size;

import com.dravador.network.json.listing.seller.SellerPrivateInfoAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SizeQuantityAdapter_Factory implements Factory<SizeQuantityAdapter> {
  private final Provider<SellerPrivateInfoAdapter> sellerPrivateInfoAdapterProvider;

  private final Provider<SizeItemAdapter> sizeItemAdapterProvider;

  public SizeQuantityAdapter_Factory(
      Provider<SellerPrivateInfoAdapter> sellerPrivateInfoAdapterProvider,
      Provider<SizeItemAdapter> sizeItemAdapterProvider) {
    this.sellerPrivateInfoAdapterProvider = sellerPrivateInfoAdapterProvider;
    this.sizeItemAdapterProvider = sizeItemAdapterProvider;
  }

  @Override
  public SizeQuantityAdapter get() {
    // The seller private info provider is called first; an exception from it stops the size item
    // provider from being called.
    return newInstance(sellerPrivateInfoAdapterProvider.get(), sizeItemAdapterProvider.get());
  }

  public static SizeQuantityAdapter_Factory create(
      Provider<SellerPrivateInfoAdapter> sellerPrivateInfoAdapterProvider,
      Provider<SizeItemAdapter> sizeItemAdapterProvider) {
    return new SizeQuantityAdapter_Factory(sellerPrivateInfoAdapterProvider, sizeItemAdapterProvider);
  }

  public static SizeQuantityAdapter newInstance(SellerPrivateInfoAdapter sellerPrivateInfoAdapter,
      SizeItemAdapter sizeItemAdapter) {
    return new SizeQuantityAdapter(sellerPrivateInfoAdapter, sizeItemAdapter);
  }
}
