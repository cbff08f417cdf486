/*
 * Extends the shared listing-summary view model for the likes screen and passes every constructor
 * argument straight to the parent. loadFacets turns loading on, fetches facets for a search string
 * in viewModelScope, then emits UI events. On success it emits the facets together with the
 * caller's intent, and on any exception it emits only a trigger carrying that intent. Both paths
 * turn loading off and clear the count before the final event, so observers see the events in a
 * fixed order.
 */
package com.dravador.my.likes

import android.content.Intent

import androidx.lifecycle.viewModelScope

import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.Facets
import com.dravador.listing.summary.ListingSummaryViewModel
import com.dravador.listing.summary.datasource.ListingSummaryDataSource
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.repository.listing.ListingRepository

import kotlinx.coroutines.launch

class MyLikesViewModel(
    userId: String,
    listingSummaryDataSource: ListingSummaryDataSource,
    homeDomain: Domain,
    viewingDomain: Domain?,
    gridViewExperience: ListingSummaryGridViewExperience,
    listingRepository: ListingRepository,
    listingRepositoryV2: com.dravador.repository.v2.listing.ListingRepository,
    isShippingDiscountGridViewHighlightEnabled: Boolean,
    isListingVideoHighlightEnabled: Boolean,
    searchRequest: String?
) : ListingSummaryViewModel(
    userId,
    listingSummaryDataSource,
    homeDomain,
    viewingDomain,
    gridViewExperience,
    listingRepository,
    listingRepositoryV2,
    isShippingDiscountGridViewHighlightEnabled,
    isListingVideoHighlightEnabled,
    searchRequest
) {

    /**
     * Pairs the fetched facets with the intent the caller passed in, unchanged.
     */
    data class FreshFacets(val facets: Facets, val intent: Intent) : UiEvent
    /**
     * Emitted instead of FreshFacets when the fetch throws, carrying the same intent.
     */
    data class LaunchTrigger(val intent: Intent) : UiEvent
    object ClearCount : UiEvent

    fun loadFacets(intent: Intent, searchString: String) {
        // Sent before the coroutine starts, so loading is already on before the fetch begins.
        offerUiEvent(UiEvent.Loading(true))
        viewModelScope.launch {
            try {
                val queryResults = listingSummaryDataSource.fetchFacets(searchString)
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(ClearCount)
                offerUiEvent(FreshFacets(queryResults.facets, intent))
            } catch (e: Exception) {
                // Facets failed to load: fall back to launching without them
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(ClearCount)
                offerUiEvent(LaunchTrigger(intent))
            }
        }
    }
}
