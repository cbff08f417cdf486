/*
 * Creates EmptyItemAdapter for Dagger. Every call to get pulls a FeedMoreAdapter from the provider
 * and passes it to newInstance, which only calls the constructor.
 */
package com.dravador.network.json.feed.content

import dagger.internal.Factory

import javax.inject.Provider

public class EmptyItemAdapter_Factory(
    private val feedMoreAdapter: Provider<FeedMoreAdapter>,
) : Factory<EmptyItemAdapter> {
    public override fun `get`(): EmptyItemAdapter = newInstance(feedMoreAdapter.`get`())

    public companion object {
        // create only stores the provider; nothing is resolved until get is called.
        @JvmStatic
        public fun create(feedMoreAdapter: Provider<FeedMoreAdapter>): EmptyItemAdapter_Factory =
            EmptyItemAdapter_Factory(feedMoreAdapter)

        @JvmStatic
        public fun newInstance(feedMoreAdapter: FeedMoreAdapter): EmptyItemAdapter = EmptyItemAdapter(
            feedMoreAdapter)
    }
}
