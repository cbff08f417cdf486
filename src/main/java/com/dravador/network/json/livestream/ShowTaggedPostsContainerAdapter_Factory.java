/*
 * Dagger factory for ShowTaggedPostsContainerAdapter: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.json.livestream;

import com.dravador.network.json.listing.closet.ClosetListingSummaryAdapter;
import com.dravador.network.json.listing.container.MetaContainerAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Keeps providers rather than resolved adapters, so nothing is read until get() is called.
 */
public final class ShowTaggedPostsContainerAdapter_Factory implements Factory<ShowTaggedPostsContainerAdapter> {
  /**
   * Whether repeated reads of this provider return one shared adapter depends on the provider
   * passed in, not on this factory.
   */
  private final Provider<ClosetListingSummaryAdapter> closetListingSummaryAdapterProvider;
  private final Provider<MetaContainerAdapter> metaContainerAdapterProvider;

  public ShowTaggedPostsContainerAdapter_Factory(Provider<ClosetListingSummaryAdapter> closetListingSummaryAdapterProvider, Provider<MetaContainerAdapter> metaContainerAdapterProvider) {
    this.closetListingSummaryAdapterProvider = closetListingSummaryAdapterProvider;
    this.metaContainerAdapterProvider = metaContainerAdapterProvider;
  }

  @Override
  public ShowTaggedPostsContainerAdapter get() {
    // Reads the closet listing provider before the meta provider, matching the constructor's
    // parameter order. A new ShowTaggedPostsContainerAdapter is built on every call, because this
    // factory caches neither the providers' values nor its result.
    return newInstance(closetListingSummaryAdapterProvider.get(), metaContainerAdapterProvider.get());
  }

  /**
   * Only stores the two providers, so no dependency is resolved at this point.
   */
  public static ShowTaggedPostsContainerAdapter_Factory create(Provider<ClosetListingSummaryAdapter> closetListingSummaryAdapterProvider, Provider<MetaContainerAdapter> metaContainerAdapterProvider) {
    return new ShowTaggedPostsContainerAdapter_Factory(closetListingSummaryAdapterProvider, metaContainerAdapterProvider);
  }

  /**
   * Builds the adapter directly from adapters the caller already holds, without going through any
   * provider.
   */
  public static ShowTaggedPostsContainerAdapter newInstance(ClosetListingSummaryAdapter closetListingSummaryAdapter, MetaContainerAdapter metaContainerAdapter) {
    return new ShowTaggedPostsContainerAdapter(closetListingSummaryAdapter, metaContainerAdapter);
  }
}
