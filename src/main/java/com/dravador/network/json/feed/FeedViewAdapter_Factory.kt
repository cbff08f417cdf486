/*
 * Supplies FeedViewAdapter to the injector, wrapping its FeedLayoutAdapter dependency in a
 * Provider.
 */
package com.dravador.network.json.feed

import dagger.internal.Factory
import javax.inject.Provider

public class FeedViewAdapter_Factory(
  private val feedLayoutAdapter: Provider<FeedLayoutAdapter>,
) : Factory<FeedViewAdapter> {
  /**
   * Each get resolves the provider and constructs a new FeedViewAdapter; this factory itself keeps
   * no instance.
   */
  override fun get(): FeedViewAdapter = newInstance(feedLayoutAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(feedLayoutAdapter: Provider<FeedLayoutAdapter>): FeedViewAdapter_Factory =
        FeedViewAdapter_Factory(feedLayoutAdapter)

    @JvmStatic
    public fun newInstance(feedLayoutAdapter: FeedLayoutAdapter): FeedViewAdapter =
        FeedViewAdapter(feedLayoutAdapter)
  }
}
