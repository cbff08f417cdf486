/*
 * Dagger factory for ActorBrandAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.feed.content.data.from;

import com.dravador.network.json.brands.BrandAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActorBrandAdapter_Factory implements Factory<ActorBrandAdapter> {
  /**
   * The only dependency is held as a provider, so BrandAdapter is not looked up until get() runs.
   */
  private final Provider<BrandAdapter> brandAdapterProvider;

  public ActorBrandAdapter_Factory(Provider<BrandAdapter> brandAdapterProvider) {
    this.brandAdapterProvider = brandAdapterProvider;
  }

  @Override
  public ActorBrandAdapter get() {
    // Each call asks the provider again, so the provider alone decides whether ActorBrandAdapters
    // share one BrandAdapter.
    return newInstance(brandAdapterProvider.get());
  }

  /**
   * Returns a fresh factory wrapping the given provider; no factory is cached here.
   */
  public static ActorBrandAdapter_Factory create(Provider<BrandAdapter> brandAdapterProvider) {
    return new ActorBrandAdapter_Factory(brandAdapterProvider);
  }

  /**
   * Builds from a BrandAdapter the caller already has, without going through any provider.
   */
  public static ActorBrandAdapter newInstance(BrandAdapter brandAdapter) {
    return new ActorBrandAdapter(brandAdapter);
  }
}
