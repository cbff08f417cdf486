/*
 * Hands a featured listing's id and creator id to a visibility callback.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.models.livestream.ShowFeaturedListing

class LiveStreamChatUseCaseFeaturedListingState2(
    private val updateFeatureListingUiVisibility: (String?, String?) -> Unit,
) {
    suspend operator fun invoke(it: ShowFeaturedListing?) {
        // A null listing yields two nulls.
        updateFeatureListingUiVisibility(it?.id, it?.creatorId)
    }
}
