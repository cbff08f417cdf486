/*
 * Assembles the page info for the auction-creation sheet in start-auction mode. It combines the
 * given listing details with the show id, the logged-in user and the viewer count, then emits it
 * as a UI event so the screen can open the sheet.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.livestream.auctions.create.CreateAuctionBottomSheet
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money

internal suspend fun LiveShowViewModel.launchCreateAuctionSheetBody(
    listingId: String?,
    showOriginDomain: Domain?,
    sizeId: String?,
    auctionDurationInSeconds: Int?,
    auctionPrice: Money?,
    listingCoverShotUrl: String?,
    listingTitle: String?,
    listingPrice: Money?,
    showListingPrice: Boolean
) {
    // The creator is always the logged-in user, and `sourcePage` and `showMode` are fixed strings.
    // The nullable listing fields are passed through unchanged.
    val pageInfo = CreateAuctionBottomSheet.PageInfo(
        mode = CreateAuctionBottomSheet.Mode.START_AUCTION,
        creatorId = sessionStore.loggedInUser().id,
        listingId = listingId,
        sourcePage = "post",
        channelId = showId,
        listingDomain = showOriginDomain,
        showMode = "live_show",
        viewerCount = viewerCount.toInt(),
        listingSize = sizeId,
        auctionDurationInSeconds = auctionDurationInSeconds,
        auctionPrice = auctionPrice,
        listingCoverUrl = listingCoverShotUrl,
        listingTitle = listingTitle,
        listingPrice = listingPrice,
        showListingPrice = showListingPrice
    )
    // This only queues the event; nothing here waits for the sheet or its result.
    offerUiEvent(LiveShowViewModel.UiEvent.LaunchCreateAuctionSheet(pageInfo = pageInfo))
}
