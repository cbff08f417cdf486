/*
 * Creates BundleIdContainerWrapperAdapter by wrapping a BundleIdContainerAdapter taken from the
 * stored provider, following the same provider-then-constructor pattern as the container factories
 * in the address package.
 */
package com.dravador.network.json.bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleIdContainerWrapperAdapter_Factory implements Factory<BundleIdContainerWrapperAdapter> {
  private final Provider<BundleIdContainerAdapter> bundleIdContainerAdapterProvider;

  public BundleIdContainerWrapperAdapter_Factory(
      Provider<BundleIdContainerAdapter> bundleIdContainerAdapterProvider) {
    this.bundleIdContainerAdapterProvider = bundleIdContainerAdapterProvider;
  }

  @Override
  public BundleIdContainerWrapperAdapter get() {
    // Each call resolves the inner adapter and builds a new wrapper around it; when
    // BundleIdContainerAdapter_Factory backs the provider, the inner adapter is new as well.
    return newInstance(bundleIdContainerAdapterProvider.get());
  }

  public static BundleIdContainerWrapperAdapter_Factory create(
      Provider<BundleIdContainerAdapter> bundleIdContainerAdapterProvider) {
    return new BundleIdContainerWrapperAdapter_Factory(bundleIdContainerAdapterProvider);
  }

  public static BundleIdContainerWrapperAdapter newInstance(
      BundleIdContainerAdapter bundleIdContainerAdapter) {
    // Direct construction path for callers that already hold a BundleIdContainerAdapter.
    return new BundleIdContainerWrapperAdapter(bundleIdContainerAdapter);
  }
}
