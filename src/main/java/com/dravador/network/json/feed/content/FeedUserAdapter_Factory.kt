/*
 * A Dagger factory for FeedUserAdapter that holds a provider for each dependency. Every call to
 * get reads both providers and constructs a new adapter.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.user.UserReferenceAdapter

import dagger.internal.Factory

import javax.inject.Provider

public class FeedUserAdapter_Factory(
  private val userReferenceAdapter: Provider<UserReferenceAdapter>,
  private val feedMoreAdapter: Provider<FeedMoreAdapter>,
) : Factory<FeedUserAdapter> {
  public override fun `get`(): FeedUserAdapter = newInstance(userReferenceAdapter.`get`(),
      feedMoreAdapter.`get`())

  public companion object {
    // create only stores the providers; nothing is resolved until get is called.
    @JvmStatic
    public fun create(userReferenceAdapter: Provider<UserReferenceAdapter>,
        feedMoreAdapter: Provider<FeedMoreAdapter>): FeedUserAdapter_Factory =
        FeedUserAdapter_Factory(userReferenceAdapter, feedMoreAdapter)

    // Builds the adapter directly from ready instances, bypassing the providers; get delegates to
    // this method.
    @JvmStatic
    public fun newInstance(userReferenceAdapter: UserReferenceAdapter,
        feedMoreAdapter: FeedMoreAdapter): FeedUserAdapter = FeedUserAdapter(userReferenceAdapter,
        feedMoreAdapter)
  }
}
