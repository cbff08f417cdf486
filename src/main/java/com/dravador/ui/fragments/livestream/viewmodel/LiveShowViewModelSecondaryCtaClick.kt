/*
 * Routes a tap on a featured listing's secondary call-to-action by the role of the user who tapped
 * it. For the listing's creator, the chat use case's current listing state and UI data feed
 * launchCreateAuctionSheet. When the size is "Various", listing details are fetched first so that
 * a concrete size id can be picked or a size selector requested. A host or co-host who is not the
 * creator instead calls requestCoHost for the listing. Loading events bracket each network call
 * and are cleared on both success and failure.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import androidx.lifecycle.viewModelScope
import com.dravador.core.error.AlertType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.toDialogType
import com.dravador.core.toErrorModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.livestream.ShowFeaturedListing
import kotlinx.coroutines.launch

// ── Featured-listing callbacks ────────────────────────────────────────────────

internal suspend fun LiveShowViewModel.handleSecondaryCtaClick(featuredListing: ShowFeaturedListing) {
    val myUserId = sessionStore.loggedInUser().id

    if (myUserId == featuredListing.creatorId) {
        trackClick("button", "auction_item")
        // Taken from the chat use case rather than from featuredListing; requireNotNull throws
        // IllegalArgumentException if either state is still null.
        val listingState = requireNotNull(liveStreamChatUseCase!!.featuredListingState.value)
        val uiData = requireNotNull(liveStreamChatUseCase!!.featuredListingUiData.value)
        if (listingState.displaySize.id == "Various") {
            // Launched on viewModelScope, so this function returns before the details arrive and
            // the result reaches the UI only through events.
            viewModelScope.launch {
                offerUiEvent(UiEvent.Loading(true))
                try {
                    val data = listingRepository.getListingDetails(listingState.id).data
                    offerUiEvent(UiEvent.Loading(false))
                    // An empty sizeQuantities list opens nothing, and the user only sees loading
                    // cleared.
                    data.inventory.sizeQuantities.also {
                        if (it.isNotEmpty()) {
                            // A listing that is not multiItem, or a multiItem one with exactly one
                            // size, uses the first size's id in place of "Various". Two or more
                            // sizes on a multiItem listing send the inventory to the size selector
                            // instead.
                            if (!data.inventory.multiItem) {
                                launchCreateAuctionSheet(
                                    listingState.id,
                                    listingState.title,
                                    listingState.covershot.uriSmall.toString(),
                                    listingState.price,
                                    uiData.showListingPrice,
                                    it.first().sizeItem.id,
                                    listingState.auctionBasePriceAmount,
                                    listingState.auctionDurationSeconds
                                )
                            } else if (it.size == 1) {
                                launchCreateAuctionSheet(
                                    listingState.id,
                                    listingState.title,
                                    listingState.covershot.uriSmall.toString(),
                                    listingState.price,
                                    uiData.showListingPrice,
                                    it.first().sizeItem.id,
                                    listingState.auctionBasePriceAmount,
                                    listingState.auctionDurationSeconds
                                )
                            } else {
                                offerUiEvent(
                                    LiveShowViewModel.UiEvent.LaunchSizeSelector(
                                        data.inventory,
                                        listingState.id,
                                        // request code identifying the size selector result
                                        1664434923
                                    )
                                )
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Errors in this fetch surface as UiEvent.Error, whereas the co-host request
                    // below shows a cancellable alert.
                    offerUiEvent(UiEvent.Loading(false))
                    offerUiEvent(UiEvent.Error(exception.toDravadorException().toUiErrorData()))
                }
            }
        } else {
            launchCreateAuctionSheet(
                listingState.id,
                listingState.title,
                listingState.covershot.uriSmall.toString(),
                listingState.price,
                uiData.showListingPrice,
                listingState.displaySize.id,
                listingState.auctionBasePriceAmount,
                listingState.auctionDurationSeconds
            )
        }
        return
    } else if (isHostOrCoHost()) {
        // Reached only by a host or co-host who is not the creator; anyone else gets no event from
        // this tap.
        trackClick("button", "request_auction")
        try {
            offerUiEvent(UiEvent.Loading(true))
            liveStreamRepository.requestCoHost(
                myUserId,
                getShowId(),
                featuredListing.id
            )
            offerUiEvent(UiEvent.Loading(false))
        } catch (exception: Exception) {
            offerUiEvent(UiEvent.Loading(false))
            val errorModel = exception.toErrorModel()
            offerUiEvent(
                LiveShowViewModel.UiEvent.ShowAlertV2(
                    errorModel.toDialogType(AlertType.CANCELLABLE)
                )
            )
        }
    }
}
