/*
 * Builds FeedItemAdapter for dependency injection from providers of its two delegate adapters.
 * get() resolves both providers and constructs a new adapter on every call.
 */
package com.dravador.network.json.feed.item

import com.dravador.network.json.feed.FeedViewAdapter
import dagger.internal.Factory
import javax.inject.Provider

class FeedItemAdapter_Factory(
  private val feedHeaderAdapter: Provider<FeedHeaderAdapter>,
  private val feedViewAdapter: Provider<FeedViewAdapter>
) : Factory<FeedItemAdapter> {
  /**
   * Both providers are read in order, header first and then view, on each call.
   */
  override fun `get`(): FeedItemAdapter = newInstance(feedHeaderAdapter.get(),
      feedViewAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(feedHeaderAdapter: Provider<FeedHeaderAdapter>,
        feedViewAdapter: Provider<FeedViewAdapter>): FeedItemAdapter_Factory =
        FeedItemAdapter_Factory(feedHeaderAdapter, feedViewAdapter)

    // Builds the adapter straight from resolved dependencies, bypassing the providers.
    @JvmStatic
    public fun newInstance(feedHeaderAdapter: FeedHeaderAdapter,
        feedViewAdapter: FeedViewAdapter): FeedItemAdapter = FeedItemAdapter(feedHeaderAdapter,
        feedViewAdapter)
  }
}
