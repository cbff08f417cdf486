/*
 * Bundles a featured listing, its auction UI state and an own-closet flag into one Triple, keeping
 * the argument order.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.models.livestream.ShowFeaturedListing

object LiveStreamChatUseCaseFeaturedListingUiData2 {
    suspend operator fun invoke(listing: ShowFeaturedListing, state: AuctionUseCase.AuctionUiState, isOwnClosetListing: Boolean): Triple<ShowFeaturedListing, AuctionUseCase.AuctionUiState, Boolean> {
        return Triple(listing, state, isOwnClosetListing)
    }
}
