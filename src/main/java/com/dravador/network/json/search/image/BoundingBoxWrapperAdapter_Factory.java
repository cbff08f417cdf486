/*
 * Dagger factory for BoundingBoxWrapperAdapter: get() builds a new one from the current values of
 * its providers on every call.
 */
package com.dravador.network.json.search.image;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoundingBoxWrapperAdapter_Factory implements Factory<BoundingBoxWrapperAdapter> {
  /**
   * Provider for the nested BoundingBoxAdapter; it is left unresolved until get() runs.
   */
  private final Provider<BoundingBoxAdapter> boundingBoxAdapterProvider;

  public BoundingBoxWrapperAdapter_Factory(Provider<BoundingBoxAdapter> boundingBoxAdapterProvider) {
    this.boundingBoxAdapterProvider = boundingBoxAdapterProvider;
  }

  @Override
  public BoundingBoxWrapperAdapter get() {
    return newInstance(boundingBoxAdapterProvider.get());
  }

  /**
   * create only stores the provider, so constructing the factory never builds a
   * BoundingBoxAdapter.
   */
  public static BoundingBoxWrapperAdapter_Factory create(Provider<BoundingBoxAdapter> boundingBoxAdapterProvider) {
    return new BoundingBoxWrapperAdapter_Factory(boundingBoxAdapterProvider);
  }

  /**
   * newInstance takes an already built BoundingBoxAdapter and skips the provider. Each call yields
   * a distinct wrapper adapter around whatever instance is passed.
   */
  public static BoundingBoxWrapperAdapter newInstance(BoundingBoxAdapter boundingBoxAdapter) {
    return new BoundingBoxWrapperAdapter(boundingBoxAdapter);
  }
}
