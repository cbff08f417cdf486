/*
 * Everything the listing details screen draws, as ListingDetailsViewModel publishes it: the
 * listing container, the bottom bar, the size chart kind, the listing's videos, and, when they
 * apply, the sell-similar entry, the similar listings with their title, the moderation details
 * and the media the full-screen gallery last had selected (the first item until then).
 */
package com.dravador.listing.details

import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.ListingDetailsContainer
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.listing.details.model.SelectionData
import com.dravador.listing.details.usecases.ListingVideoUiModel

data class ListingDetailsData(
    val containerData: ListingDetailsContainer,
    val additionalInfo: StringResArgs? = null,
    val bottomBar: BottomBar,
    val chartType: ChartType = ChartType.NONE,
    val listingVideoUiModels: List<ListingVideoUiModel>? = null,
    val sellSimilarData: ListingDetailsViewModel.SellSimilarData? = null,
    val similarListingsData: ListingSummaryCollection? = null,
    val similarListingResource: StringResOnly? = null,
    val moderationData: ModerationData? = null,
    val isSellAboutTheItem: Boolean = false,
    val mediaSelection: SelectionData = SelectionData(0)
) {
    /** A listing opened for content moderation, drawn by the moderation path of the screen. */
    val isModeratedListing: Boolean
        get() = moderationData != null
}
