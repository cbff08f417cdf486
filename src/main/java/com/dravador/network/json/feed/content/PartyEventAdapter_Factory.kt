/*
 * Supplies PartyEventAdapter instances to Dagger from a provider of PartyEventDataAdapter and a
 * provider of FeedMoreAdapter. create only stores the two providers, while newInstance takes
 * values that are already resolved and calls the constructor directly.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.PartyEventDataAdapter
import dagger.internal.Factory
import javax.inject.Provider

class PartyEventAdapter_Factory(
  private val partyEventDataAdapter: Provider<PartyEventDataAdapter>,
  private val feedMoreAdapter: Provider<FeedMoreAdapter>
) : Factory<PartyEventAdapter> {
  /**
   * Every call asks both providers again and builds a new adapter, so any sharing of dependencies
   * comes from the providers.
   */
  public override fun `get`(): PartyEventAdapter =
      newInstance(partyEventDataAdapter.get(), feedMoreAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(partyEventDataAdapter: Provider<PartyEventDataAdapter>,
        feedMoreAdapter: Provider<FeedMoreAdapter>): PartyEventAdapter_Factory =
        PartyEventAdapter_Factory(partyEventDataAdapter, feedMoreAdapter)

    @JvmStatic
    public fun newInstance(partyEventDataAdapter: PartyEventDataAdapter, feedMoreAdapter:
        FeedMoreAdapter): PartyEventAdapter = PartyEventAdapter(partyEventDataAdapter,
        feedMoreAdapter)
  }
}
