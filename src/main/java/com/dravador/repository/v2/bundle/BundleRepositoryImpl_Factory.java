/*
 * Dagger factory for BundleRepositoryImpl: get() builds a new one from the current values of its
 * providers on every call.
 */
package com.dravador.repository.v2.bundle;

import com.dravador.network.bundle.BundleService;
import com.dravador.network.bundle.BundleServiceV2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the two service providers and never keeps a built repository.
 */
public final class BundleRepositoryImpl_Factory implements Factory<BundleRepositoryImpl> {
  private final Provider<BundleService> bundleServiceProvider;

  private final Provider<BundleServiceV2> bundleServiceV2Provider;

  /**
   * Stores both providers without calling them.
   */
  public BundleRepositoryImpl_Factory(Provider<BundleService> bundleServiceProvider, Provider<BundleServiceV2> bundleServiceV2Provider) {
    this.bundleServiceProvider = bundleServiceProvider;
    this.bundleServiceV2Provider = bundleServiceV2Provider;
  }

  @Override
  public BundleRepositoryImpl get() {
    // Reads BundleService before BundleServiceV2, matching the constructor's order. Each get()
    // builds a new repository even though the class is scoped; keeping one instance is left to the
    // component.
    return newInstance(bundleServiceProvider.get(), bundleServiceV2Provider.get());
  }

  public static BundleRepositoryImpl_Factory create(Provider<BundleService> bundleServiceProvider, Provider<BundleServiceV2> bundleServiceV2Provider) {
    // Static equivalent of the constructor.
    return new BundleRepositoryImpl_Factory(bundleServiceProvider, bundleServiceV2Provider);
  }

  public static BundleRepositoryImpl newInstance(BundleService bundleService, BundleServiceV2 bundleServiceV2) {
    // Builds the repository from already resolved services, without the providers.
    return new BundleRepositoryImpl(bundleService, bundleServiceV2);
  }
}
