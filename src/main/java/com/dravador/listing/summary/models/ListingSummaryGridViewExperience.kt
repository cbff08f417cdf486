/*
 * A closed sealed set of modes a listing summary grid can run in, so a when over it must handle
 * each; objects carry no state, data classes carry what their mode needs.
 */
package com.dravador.listing.summary.models

import com.dravador.core.string.Format
import com.dravador.stories.creation.model.StoriesFlowType
import com.dravador.ui.fragments.livestream.taglisting.Mode
import com.dravador.ui.fragments.mydrafts.MyDraftsFragment

sealed class ListingSummaryGridViewExperience {
    object ReposhExperience: ListingSummaryGridViewExperience()
    object StandardExperience: ListingSummaryGridViewExperience()
    object PriceSuggestionExperience: ListingSummaryGridViewExperience()
    /**
     * Only the offer text is required; by default no progress bar or message is shown.
     */
    data class BulkActionProcessingExperience(
        val newPriceOfferText: Format,
        val showProgressBar: Boolean = false,
        val message: Format? = null
    ): ListingSummaryGridViewExperience()
    /**
     * Nesting lets one branch match any selection mode before telling BulkAction from PoshShow
     * apart.
     */
    sealed class SelectionExperience: ListingSummaryGridViewExperience() {
        data class BulkAction(
            val newPriceOfferText: Format,
            val interactionCause: String
        ) : SelectionExperience()

        data class PoshShow(
            val mode: Mode
        ) : SelectionExperience()
    }
    data class MyDraftsExperience(val flowType: MyDraftsFragment.MyDraftsFlowType): ListingSummaryGridViewExperience()
    data class StoriesExperience(val flowType: StoriesFlowType): ListingSummaryGridViewExperience()
}
