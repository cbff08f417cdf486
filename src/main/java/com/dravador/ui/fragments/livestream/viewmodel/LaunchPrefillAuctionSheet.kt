/*
 * Builds the create-auction sheet's page info in prefill mode from the given listing and auction
 * values plus the view model's current state. It then hands that page info to the UI as a one-off
 * event, so the sheet opens on the UI side.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.livestream.auctions.create.CreateAuctionBottomSheet
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money

internal suspend fun LiveShowViewModel.launchPrefillAuctionSheet(listingId: String,
                                                                 showOriginDomain: Domain,
                                                                 auctionDurationInSeconds: Int?,
                                                                 auctionPrice: Money,
                                                                 listingImageUrl: String,
                                                                 listingTitle: String,
                                                                 listingPrice: Money) {
    // Arguments are positional, so their order must match PageInfo's constructor. The logged-in
    // user's id, the show id and the viewer count are read at call time, while the two string
    // literals are always the same.
    val pageInfo = CreateAuctionBottomSheet.PageInfo(
        CreateAuctionBottomSheet.Mode.PREFILL,
        sessionStore.loggedInUser().id,
        listingId,
        "post",
        showId,
        showOriginDomain,
        "live_show",
        viewerCount.toInt(),
        null,
        auctionDurationInSeconds,
        auctionPrice,
        listingImageUrl,
        listingTitle,
        listingPrice,
        true)
    // The event is only offered here, so whatever collects UI events decides when the sheet
    // actually opens.
    offerUiEvent(LiveShowViewModel.UiEvent.LaunchCreateAuctionSheet(pageInfo))
}
