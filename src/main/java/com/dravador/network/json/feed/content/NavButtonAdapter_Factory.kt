/*
 * Builds NavButtonAdapter instances for Dagger, fetching a NavButtonDataAdapter and a
 * FeedMoreAdapter from their providers each time get is called.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.NavButtonDataAdapter
import dagger.internal.Factory
import javax.inject.Provider

public class NavButtonAdapter_Factory(
  private val navButtonDataAdapter: Provider<NavButtonDataAdapter>,
  private val feedMoreAdapter: Provider<FeedMoreAdapter>
) : Factory<NavButtonAdapter> {
  public override fun `get`(): NavButtonAdapter = newInstance(
      navButtonDataAdapter.`get`(),
      feedMoreAdapter.`get`()
  )

  public companion object {
    // create only stores the providers. Nothing is resolved until get runs, so no adapter is built
    // at this point.
    @JvmStatic
    public fun create(
      navButtonDataAdapter: Provider<NavButtonDataAdapter>,
      feedMoreAdapter: Provider<FeedMoreAdapter>
    ): NavButtonAdapter_Factory = NavButtonAdapter_Factory(navButtonDataAdapter, feedMoreAdapter)

    @JvmStatic
    public fun newInstance(navButtonDataAdapter: NavButtonDataAdapter,
        feedMoreAdapter: FeedMoreAdapter): NavButtonAdapter =
        NavButtonAdapter(navButtonDataAdapter, feedMoreAdapter)
  }
}
