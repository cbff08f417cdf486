/*
 * Dagger factory for BrandAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.brands;

import com.dravador.network.json.brands.CoverShotAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrandAdapter_Factory implements Factory<BrandAdapter> {
  /**
   * The provider is kept rather than a CoverShotAdapter, so one is requested afresh on every
   * get().
   */
  private final Provider<CoverShotAdapter> coverShotAdapterProvider;

  public BrandAdapter_Factory(Provider<CoverShotAdapter> coverShotAdapterProvider) {
    this.coverShotAdapterProvider = coverShotAdapterProvider;
  }

  @Override
  public BrandAdapter get() {
    // This factory caches nothing, so each call returns a new BrandAdapter around whatever the
    // provider yields.
    return newInstance(coverShotAdapterProvider.get());
  }

  /**
   * create() only wraps the provider; no CoverShotAdapter is requested until get().
   */
  public static BrandAdapter_Factory create(Provider<CoverShotAdapter> coverShotAdapterProvider) {
    return new BrandAdapter_Factory(coverShotAdapterProvider);
  }

  /**
   * newInstance bypasses the provider and builds a BrandAdapter from a CoverShotAdapter the caller
   * supplies.
   */
  public static BrandAdapter newInstance(CoverShotAdapter coverShotAdapter) {
    return new BrandAdapter(coverShotAdapter);
  }
}
