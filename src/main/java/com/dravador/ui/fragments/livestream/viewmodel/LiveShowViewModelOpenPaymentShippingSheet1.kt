/*
 * Opens the payment and shipping sheet for a live show. The info is looked up by the active
 * auction when there is one, and by the show otherwise. Loading is shown around the fetch, and
 * failures become a cancellable alert.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.error.AlertType
import com.dravador.core.toDialogType
import com.dravador.core.toErrorModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.livestream.auctions.shippingpaymentinfo.PaymentShippingInfoActionSheet
import com.dravador.network.payload.commerce.PaymentMethodPayload
import kotlin.coroutines.cancellation.CancellationException

suspend fun LiveShowViewModel.openPaymentShippingSheet() {
    // The auction use case is required even though the show-keyed lookup does not use it.
    if (auctionUseCase == null) return

    offerUiEvent(UiEvent.Loading(true))

    try {
        // First check if there is mapping available from show --> active auction
        val auctionData = auctionUseCase?.auctionUiState?.value?.let {
            // The safe cast gives null for any state that is not active, which selects the show
            // lookup.
            it as? AuctionUseCase.AuctionUiState.AuctionActiveState
        }


        // For an active auction the pair is its auctionId and "auction". In every other case it is
        // showId and "show".
        val (objectId, source) = if (auctionData != null) {
            auctionData.auctionId to "auction"
        } else {
            showId to "show"
        }

        val shippingAndPaymentInfo =
            liveStreamRepository.getShippingAndPaymentInfo(
                sessionStore.loggedInUser().id,
                objectId,
                source,
                PaymentMethodPayload(
                    appStatusProvider.isGooglePayReady(),
                    appStatusProvider.isVenmoInstalled()
                )

            )

        offerUiEvent(UiEvent.Loading(false))

        val pageInfo = PaymentShippingInfoActionSheet.PageInfo(
            paymentShippingInfo = shippingAndPaymentInfo.data,
            promoBanner = shippingAndPaymentInfo.presentation.promoBanner,
            showId = showId,
            fromScreen = "live_show",
            isAddressEditable = shippingAndPaymentInfo.presentation.shippingAddress.canEdit,
            isPaymentEditable = shippingAndPaymentInfo.presentation.paymentMethod.canEdit
        )
        offerUiEvent(LiveShowViewModel.UiEvent.LaunchPaymentAndShippingInfoSheet(pageInfo))
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        // The fetch can fail while loading is still shown, so it is cleared before the alert.
        offerUiEvent(UiEvent.Loading(false))
        val errorModel = ex.toErrorModel()
        val dialogInfo = errorModel.toDialogType(alertType = AlertType.CANCELLABLE)
        offerUiEvent(LiveShowViewModel.UiEvent.ShowAlertV2(dialogType = dialogInfo))
    }
}
