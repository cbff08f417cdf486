/*
 * Supplies ListingDetailsContainerAdapter instances to Dagger. The factory holds three providers,
 * and each get() asks every provider for an instance and passes them to newInstance, which calls
 * the constructor. create only wraps the providers, so no adapter is resolved until get() runs.
 */
package com.dravador.network.json.listing.details

import com.dravador.network.json.listing.meta.ListingDetailsMetaAdapter
import com.dravador.network.json.listing.presentation.ListingDetailsPresentationAdapter
import dagger.internal.Factory
import javax.inject.Provider

class ListingDetailsContainerAdapter_Factory(
    private val detailsAdapter: Provider<ListingDetailsAdapter>,
    private val presentationAdapter: Provider<ListingDetailsPresentationAdapter>,
    private val metaAdapter: Provider<ListingDetailsMetaAdapter>
) : Factory<ListingDetailsContainerAdapter> {
    /**
     * Each provider is read on every call, so whether the three adapters are shared or new each
     * time depends on their own bindings, not on this factory.
     */
    override fun get() =
        newInstance(detailsAdapter = detailsAdapter.get(), presentationAdapter = presentationAdapter.get(), metaAdapter = metaAdapter.get())


    companion object {
        @JvmStatic
        fun create(
            detailsAdapter: Provider<ListingDetailsAdapter>,
            presentationAdapter: Provider<ListingDetailsPresentationAdapter>,
            metaAdapter: Provider<ListingDetailsMetaAdapter>
        ) =
            ListingDetailsContainerAdapter_Factory(
                detailsAdapter = detailsAdapter,
                presentationAdapter = presentationAdapter,
                metaAdapter = metaAdapter
            )

        // Builds the adapter straight from ready instances, without providers; get() routes
        // through here so construction lives in one place.
        @JvmStatic
        fun newInstance(
            detailsAdapter: ListingDetailsAdapter,
            presentationAdapter: ListingDetailsPresentationAdapter,
            metaAdapter: ListingDetailsMetaAdapter
        ) =
            ListingDetailsContainerAdapter(
                detailsAdapter = detailsAdapter,
                presentationAdapter = presentationAdapter,
                metaAdapter = metaAdapter
            )
    }
}
