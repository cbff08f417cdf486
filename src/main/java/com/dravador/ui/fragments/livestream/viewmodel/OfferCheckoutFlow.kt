/*
 * Runs the buy flow for a listing in a live show and ends by sending a LaunchCheckoutFlow event.
 * It does nothing when there is no auction use case. Otherwise it marks the launch as coming from
 * checkout, finishes the commerce activity, and then fetches shipping and payment info while a
 * loading indicator shows. If either is missing, the view enters picture-in-picture before
 * checkout is launched.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.size.SizeQuantity
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.utils.ActionManager

internal suspend fun LiveShowViewModel.offerCheckoutFlow(
    listingId: String,
    sizeQuantity: SizeQuantity,
    inventoryStatus: InventoryStatus,
) {
    if (auctionUseCase == null) return
    setLaunchedByCheckout(true)
    actionManager.sendAction(ActionManager.Action.FinishCommerceActivity)
    // When the info lookup fails, checkout is launched without entering picture-in-picture
    val hasPaymentAndShipping = try {
        offerUiEvent(UiEvent.Loading(isLoading = true))
        val auctionUiState = auctionUseCase?.auctionUiState?.value
        // An active auction is queried by its auctionId with type "auction". Any other state, null
        // included, falls back to the show id with type "show".
        val (forSellingId, forSellingType) = if (auctionUiState is AuctionUseCase.AuctionUiState.AuctionActiveState) {
            auctionUiState.auctionId to "auction"
        } else {
            getShowId() to "show"
        }
        val shippingPaymentInfo = liveStreamRepository.getShippingAndPaymentInfo(
            sessionStore.loggedInUser().id,
            forSellingId,
            forSellingType,
            PaymentMethodPayload(
                isGooglePayAvailable = appStatusProvider.isGooglePayReady(),
                isVenmoInstalled = appStatusProvider.isVenmoInstalled(),
            ),
        )
        offerUiEvent(UiEvent.Loading(isLoading = false))
        // The user counts as ready only when paymentInfo and shippingAddress are both non-null. If
        // either is missing, the flow goes through picture-in-picture.
        shippingPaymentInfo.data.paymentInfo != null && shippingPaymentInfo.data.shippingAddress != null
    } catch (e: Exception) {
        offerUiEvent(UiEvent.Loading(isLoading = false))
        true
    }
    if (!hasPaymentAndShipping) {
        enterPictureInPicture()
    }
    offerUiEvent(
        LiveShowViewModel.UiEvent.LaunchCheckoutFlow(
            listingId = listingId,
            sizeId = sizeQuantity.sizeItem.id,
            showId = getShowId(),
            inventoryStatus = inventoryStatus,
            content = if (isGooglePayEnabled()) "buy_android_pay" else "buy_now",
        ),
    )
}
