/*
 * Fetches shipping and payment info for the active auction and opens a payment screen for a bid:
 * the Google Pay auction payment screen when the server lists a Google Pay method, and the general
 * payment and shipping sheet otherwise. A loading event opens the work and is cleared on every
 * path. Any failure, including an auction that is no longer active, becomes a cancellable alert.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.error.AlertType
import com.dravador.core.toDialogType
import com.dravador.core.toErrorModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.i18n.Currency
import com.dravador.livestream.auctions.shippingpaymentinfo.PaymentShippingInfoActionSheet
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.summary.GooglePaySummary
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.payment.v2.ui.gpay.AuctionPaymentEcho
import com.dravador.payment.v2.ui.gpay.AuctionPaymentFragment
import kotlin.coroutines.cancellation.CancellationException

suspend fun LiveShowViewModel.openGooglePaySheet(domain: Domain, currency: Currency, bidAmount: Money, isCustomBid: Boolean) {
    // Without an auction use case the call returns at once, emitting no events at all.
    val useCase = auctionUseCase ?: return

    offerUiEvent(UiEvent.Loading(true))
    try {
        val activeAuction = useCase.auctionUiState.value
        // Throwing here sends the ended-auction case through the catch block, so loading is
        // cleared and an alert is shown.
        if (activeAuction !is AuctionUseCase.AuctionUiState.AuctionActiveState) {
            throw IllegalStateException("Auction has ended")
        }
        val auctionId = activeAuction.auctionId
        val shippingAndPaymentInfo =
            liveStreamRepository.getShippingAndPaymentInfo(
                sessionStore.loggedInUser().id,
                auctionId,
                "auction",
                PaymentMethodPayload(
                    appStatusProvider.isGooglePayReady(),
                    appStatusProvider.isVenmoInstalled()
                )
            )

        // Loading is cleared once the fetch succeeds and before a screen is chosen.
        offerUiEvent(UiEvent.Loading(false))

        // This takes the first supported method whose type is GooglePay. A missing meta or method
        // list gives null here.
        val googlePayDefaultPaymentMethodSummary =
            shippingAndPaymentInfo.meta?.supportedPaymentMethods?.firstOrNull {
                it.methodType == MethodType.GooglePay
            }
        // The type check also rules out null, so any result that is not a GooglePaySummary falls
        // through to the general sheet.
        if (googlePayDefaultPaymentMethodSummary is GooglePaySummary) {
             // The boolean argument is true when the response has no shipping address. The echo
             // carries the auction id, bid amount, custom-bid flag, domain and currency into the
             // payment screen.
             val pageInfo =  AuctionPaymentFragment.PageInfo(
                 domain = domain,
                 currency = currency,
                 googlePayDefaultPaymentMethodSummary,
                 shippingAndPaymentInfo.data.shippingAddress == null,
                 AuctionPaymentEcho(auctionId, bidAmount, isCustomBid, domain, currency),
                 showId = showId,
                 fromScreenName = "live_show"
             )
            offerUiEvent(LiveShowViewModel.UiEvent.LaunchAuctionPayment(pageInfo))
        } else {
            // The edit permissions come from the presentation part of the response, and the data
            // is passed through unchanged.
            val pageInfo =  PaymentShippingInfoActionSheet.PageInfo(
                 paymentShippingInfo = shippingAndPaymentInfo.data,
                promoBanner = shippingAndPaymentInfo.presentation.promoBanner,
                showId = showId,
                fromScreen = "live_show",
                isAddressEditable = shippingAndPaymentInfo.presentation.shippingAddress.canEdit,
                isPaymentEditable = shippingAndPaymentInfo.presentation.paymentMethod.canEdit
            )
            offerUiEvent(LiveShowViewModel.UiEvent.LaunchPaymentAndShippingInfoSheet(pageInfo))
        }
    } catch (ex: Exception) {
        // Loading is cleared again here because the failure may happen before the success path
        // clears it.
        offerUiEvent(UiEvent.Loading(false))
        if (ex is CancellationException) throw ex
        val errorModel = ex.toErrorModel()
        val dialogInfo = errorModel.toDialogType(alertType = AlertType.CANCELLABLE)
        offerUiEvent(LiveShowViewModel.UiEvent.ShowAlertV2(dialogType = dialogInfo))
    }
}
