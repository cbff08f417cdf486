/*
 * Builds FeedHeaderAdapter for dependency injection. get() reads the provider on every call and
 * constructs a new adapter, while newInstance lets callers pass an already resolved
 * FeedLayoutAdapter.
 */
package com.dravador.network.json.feed.item

import com.dravador.network.json.feed.FeedLayoutAdapter
import dagger.internal.Factory
import javax.inject.Provider

class FeedHeaderAdapter_Factory(
  private val feedLayoutAdapter: Provider<FeedLayoutAdapter>
) : Factory<FeedHeaderAdapter> {
  /**
   * No instance is cached here, so each call returns a fresh adapter.
   */
  override fun `get`(): FeedHeaderAdapter = newInstance(feedLayoutAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(feedLayoutAdapter: Provider<FeedLayoutAdapter>): FeedHeaderAdapter_Factory =
        FeedHeaderAdapter_Factory(feedLayoutAdapter)

    @JvmStatic
    public fun newInstance(feedLayoutAdapter: FeedLayoutAdapter): FeedHeaderAdapter =
        FeedHeaderAdapter(feedLayoutAdapter)
  }
}
