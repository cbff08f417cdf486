/*
 * Builds ShopperBundlesContainerAdapter objects from a PotentialEarningsAdapter and a
 * ShopperBundleInfoAdapter. The factory holds a provider for each and resolves both inside get().
 * It then delegates to newInstance, so direct construction and injected construction share one
 * path.
 */
package com.dravador.network.json.myshoppers;

import com.dravador.network.json.earnings.PotentialEarningsAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopperBundlesContainerAdapter_Factory implements Factory<ShopperBundlesContainerAdapter> {
  private final Provider<PotentialEarningsAdapter> potentialEarningsAdapterProvider;

  private final Provider<ShopperBundleInfoAdapter> shopperBundleInfoAdapterProvider;

  public ShopperBundlesContainerAdapter_Factory(
      Provider<PotentialEarningsAdapter> potentialEarningsAdapterProvider,
      Provider<ShopperBundleInfoAdapter> shopperBundleInfoAdapterProvider) {
    this.potentialEarningsAdapterProvider = potentialEarningsAdapterProvider;
    this.shopperBundleInfoAdapterProvider = shopperBundleInfoAdapterProvider;
  }

  @Override
  public ShopperBundlesContainerAdapter get() {
    // The earnings adapter is fetched before the bundle-info adapter, matching newInstance's
    // parameter order; each call to get() asks both providers again.
    return newInstance(potentialEarningsAdapterProvider.get(), shopperBundleInfoAdapterProvider.get());
  }

  public static ShopperBundlesContainerAdapter_Factory create(
      Provider<PotentialEarningsAdapter> potentialEarningsAdapterProvider,
      Provider<ShopperBundleInfoAdapter> shopperBundleInfoAdapterProvider) {
    // Returns a new factory on each call, unlike the factories without dependencies, which share a
    // single holder instance.
    return new ShopperBundlesContainerAdapter_Factory(potentialEarningsAdapterProvider, shopperBundleInfoAdapterProvider);
  }

  public static ShopperBundlesContainerAdapter newInstance(
      PotentialEarningsAdapter potentialEarningsAdapter,
      ShopperBundleInfoAdapter shopperBundleInfoAdapter) {
    return new ShopperBundlesContainerAdapter(potentialEarningsAdapter, shopperBundleInfoAdapter);
  }
}
