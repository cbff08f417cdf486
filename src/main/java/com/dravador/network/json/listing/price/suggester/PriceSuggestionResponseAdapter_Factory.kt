/*
 * Builds PriceSuggestionResponseAdapter from providers of its two dependencies. create only stores
 * the providers. get resolves both providers on every call and passes the results to newInstance,
 * which calls the constructor.
 */
package com.dravador.network.json.listing.price.suggester

import com.dravador.network.json.listing.summary.ListingSummaryAdapter

import dagger.internal.Factory

import javax.inject.Provider

class PriceSuggestionResponseAdapter_Factory(
    private val summaryAdapter: Provider<ListingSummaryAdapter>,
    private val metaAdapter: Provider<PriceSuggestionMetaAdapter>,
) : Factory<PriceSuggestionResponseAdapter> {

    override fun get(): PriceSuggestionResponseAdapter {
        // Both providers are asked again on each call, so whether the dependencies are shared
        // depends on how those providers are scoped, not on this factory.
        return newInstance(summaryAdapter.get(), metaAdapter.get())
    }

    companion object {
        @JvmStatic
        fun create(
            summaryAdapter: Provider<ListingSummaryAdapter>,
            metaAdapter: Provider<PriceSuggestionMetaAdapter>,
        ): PriceSuggestionResponseAdapter_Factory {
            return PriceSuggestionResponseAdapter_Factory(summaryAdapter, metaAdapter)
        }

        /**
         * The arguments go to the constructor in its declared order: summaryAdapter first, then
         * metaAdapter.
         */
        @JvmStatic
        fun newInstance(
            summaryAdapter: ListingSummaryAdapter,
            metaAdapter: PriceSuggestionMetaAdapter,
        ): PriceSuggestionResponseAdapter {
            return PriceSuggestionResponseAdapter(summaryAdapter, metaAdapter)
        }
    }
}
