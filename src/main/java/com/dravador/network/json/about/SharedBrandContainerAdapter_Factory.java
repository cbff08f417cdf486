/*
 * Dagger factory for SharedBrandContainerAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.about;

import com.dravador.network.json.about.SharedBrandAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedBrandContainerAdapter_Factory implements Factory<SharedBrandContainerAdapter> {
  /**
   * The SharedBrandAdapter is resolved through this provider on each get(), not when the factory
   * is constructed.
   */
  private final Provider<SharedBrandAdapter> sharedBrandAdapterProvider;

  public SharedBrandContainerAdapter_Factory(Provider<SharedBrandAdapter> sharedBrandAdapterProvider) {
    this.sharedBrandAdapterProvider = sharedBrandAdapterProvider;
  }

  @Override
  public SharedBrandContainerAdapter get() {
    // Each call yields a new SharedBrandContainerAdapter; nothing in this class keeps an earlier
    // one, so sharing a single instance depends on the code that owns the factory.
    return newInstance(sharedBrandAdapterProvider.get());
  }

  public static SharedBrandContainerAdapter_Factory create(Provider<SharedBrandAdapter> sharedBrandAdapterProvider) {
    return new SharedBrandContainerAdapter_Factory(sharedBrandAdapterProvider);
  }

  /**
   * newInstance skips the provider and lets a caller hand over a SharedBrandAdapter it already
   * has.
   */
  public static SharedBrandContainerAdapter newInstance(SharedBrandAdapter sharedBrandAdapter) {
    return new SharedBrandContainerAdapter(sharedBrandAdapter);
  }
}
