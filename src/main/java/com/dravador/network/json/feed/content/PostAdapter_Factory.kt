/*
 * Supplies PostAdapter instances to Dagger from providers of a ListingSocialAdapter and a
 * FeedMoreAdapter. create stores the providers, and newInstance calls the constructor with values
 * that are already resolved.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.listing.social.ListingSocialAdapter
import dagger.internal.Factory
import javax.inject.Provider

class PostAdapter_Factory(
  private val listingSocialAdapter: Provider<ListingSocialAdapter>,
  private val feedMoreAdapter: Provider<FeedMoreAdapter>
) : Factory<PostAdapter> {
  /**
   * Every call resolves both providers and builds a new PostAdapter.
   */
  public override fun `get`(): PostAdapter = newInstance(listingSocialAdapter.get(),
      feedMoreAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(listingSocialAdapter: Provider<ListingSocialAdapter>,
        feedMoreAdapter: Provider<FeedMoreAdapter>): PostAdapter_Factory =
        PostAdapter_Factory(listingSocialAdapter, feedMoreAdapter)

    @JvmStatic
    public fun newInstance(listingSocialAdapter: ListingSocialAdapter, feedMoreAdapter:
        FeedMoreAdapter): PostAdapter = PostAdapter(listingSocialAdapter, feedMoreAdapter)
  }
}
