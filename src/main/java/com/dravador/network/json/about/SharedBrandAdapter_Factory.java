/*
 * Dagger factory for SharedBrandAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.about;

import com.dravador.network.json.brands.CoverShotAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedBrandAdapter_Factory implements Factory<SharedBrandAdapter> {
  /**
   * Holding the provider rather than its value means each get() asks it for a CoverShotAdapter
   * again, instead of fixing one when the factory is made.
   */
  private final Provider<CoverShotAdapter> coverShotAdapterProvider;

  public SharedBrandAdapter_Factory(Provider<CoverShotAdapter> coverShotAdapterProvider) {
    this.coverShotAdapterProvider = coverShotAdapterProvider;
  }

  @Override
  public SharedBrandAdapter get() {
    // Nothing here caches the result, so every call builds a fresh SharedBrandAdapter, and any
    // reuse is left to whoever holds this factory.
    return newInstance(coverShotAdapterProvider.get());
  }

  /**
   * create() only wraps the provider and never calls it, so no adapter exists until get() runs.
   */
  public static SharedBrandAdapter_Factory create(Provider<CoverShotAdapter> coverShotAdapterProvider) {
    return new SharedBrandAdapter_Factory(coverShotAdapterProvider);
  }

  public static SharedBrandAdapter newInstance(CoverShotAdapter coverShotAdapter) {
    return new SharedBrandAdapter(coverShotAdapter);
  }
}
