/*
 * Builds ShowAdapter for Dagger. get asks both providers for their values on every call and passes
 * them to newInstance. create only wraps the providers and does no lookup. The static create and
 * newInstance let callers build either the factory or the adapter without an existing factory
 * instance.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.livestream.ShowDetailsAdapter
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class ShowAdapter_Factory(
    private val showsAdapter: Provider<ShowDetailsAdapter>,
    private val feedMoreAdapter: Provider<FeedMoreAdapter>
) : Factory<ShowAdapter> {
    override fun get(): ShowAdapter {
        return newInstance(showsAdapter.get(), feedMoreAdapter.get())
    }

    companion object {
        @JvmStatic
        fun create(
            showsAdapter: Provider<ShowDetailsAdapter>,
            feedMoreAdapter: Provider<FeedMoreAdapter>
        ): ShowAdapter_Factory {
            return ShowAdapter_Factory(
                showsAdapter,
                feedMoreAdapter
            )
        }

        @JvmStatic
        fun newInstance(
            showsAdapter: ShowDetailsAdapter,
            feedMoreAdapter: FeedMoreAdapter
        ): ShowAdapter {
            return ShowAdapter(showsAdapter, feedMoreAdapter)
        }
    }
}
