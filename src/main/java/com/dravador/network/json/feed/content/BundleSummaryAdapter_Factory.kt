/*
 * Builds BundleSummaryAdapter instances for Dagger from two providers, one for the bundle-summary
 * data adapter and one for the feed-more adapter. get pulls a value from each provider and passes
 * both to newInstance, which calls the constructor directly.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.BundleSummaryDataAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class BundleSummaryAdapter_Factory(
  private val bundleSummaryDataAdapter: Provider<BundleSummaryDataAdapter>,
  private val feedMoreAdapter: Provider<FeedMoreAdapter>,
) : Factory<BundleSummaryAdapter> {
  /**
   * No instance is cached here, so each call builds a new adapter from whatever the two providers
   * return at that moment.
   */
  public override fun `get`(): BundleSummaryAdapter =
      newInstance(bundleSummaryDataAdapter.get(), feedMoreAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(bundleSummaryDataAdapter: Provider<BundleSummaryDataAdapter>,
        feedMoreAdapter: Provider<FeedMoreAdapter>): BundleSummaryAdapter_Factory =
        BundleSummaryAdapter_Factory(bundleSummaryDataAdapter, feedMoreAdapter)

    @JvmStatic
    public fun newInstance(bundleSummaryDataAdapter: BundleSummaryDataAdapter,
        feedMoreAdapter: FeedMoreAdapter): BundleSummaryAdapter =
        BundleSummaryAdapter(bundleSummaryDataAdapter, feedMoreAdapter)
  }
}
