/*
 * Supplies FeedResponseAdapter to the injector, holding a Provider for its one dependency.
 */
package com.dravador.network.json.feed

import com.dravador.network.json.feed.item.FeedItemAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class FeedResponseAdapter_Factory(
  private val feedItemAdapter: Provider<FeedItemAdapter>,
) : Factory<FeedResponseAdapter> {
  /**
   * The FeedItemAdapter is fetched from the provider on each get, not when the factory is built,
   * and each call returns a new FeedResponseAdapter.
   */
  override fun get(): FeedResponseAdapter = newInstance(feedItemAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(feedItemAdapter: Provider<FeedItemAdapter>): FeedResponseAdapter_Factory =
        FeedResponseAdapter_Factory(feedItemAdapter)

    @JvmStatic
    public fun newInstance(feedItemAdapter: FeedItemAdapter): FeedResponseAdapter =
        FeedResponseAdapter(feedItemAdapter)
  }
}
