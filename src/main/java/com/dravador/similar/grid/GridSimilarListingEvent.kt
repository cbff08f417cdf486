/*
 * Events for the similar-listings grid: adapter updates addressed by position, a full refresh,
 * tracking data, and navigation either to one listing's details or to more results for a parent
 * listing.
 */
package com.dravador.similar.grid

import com.dravador.core.viewmodel.UiEvent
import com.dravador.utils.tracking.TrackingData

sealed class GridSimilarListingEvent : UiEvent {
    data class Remove(val position: Int) : GridSimilarListingEvent()
    data class Add(val position: Int) : GridSimilarListingEvent()
    data class UpdateItem(val position: Int) : GridSimilarListingEvent()
    /**
     * Only the start index is carried, so whoever handles it decides how far the update extends.
     */
    data class UpdateRange(val start: Int) : GridSimilarListingEvent()
    object FullRefresh : GridSimilarListingEvent()

    data class Track(val data: TrackingData) : GridSimilarListingEvent()

    sealed class Launch : GridSimilarListingEvent() {
        data class ListingDetails(val listingId: String) : Launch()
        data class SeeMore(val parentListingId: String) : Launch()
    }
}
