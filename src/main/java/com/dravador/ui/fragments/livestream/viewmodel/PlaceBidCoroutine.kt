/*
 * Places a bid on a live-show auction and turns any failure into the next UI step. It shows a
 * loading state and builds one payload from several inputs: the logged-in user, the bid, the
 * installed payment options, a device fingerprint and any Google Pay result. It then sends that
 * payload through the repository. On success it clears loading and tells the chat use case the bid
 * call finished. On any exception it clears loading, maps the error to an identity-verification
 * dialog, a payment sheet or an alert, and reports the error type to the chat use case.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.ErrorModel
import com.dravador.core.toDialogType
import com.dravador.core.toErrorModel
import com.dravador.core.error.AlertType
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data.models.toPayload
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.i18n.Currency
import com.dravador.models.network.error.ErrorType
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.network.payload.livestream.auction.PlaceBidPayload
import com.dravador.payment.v2.ui.gpay.AuctionPaymentResult

internal suspend fun LiveShowViewModel.placeBidCoroutine(
    gPayResult: AuctionPaymentResult?,
    auctionId: String,
    bidAmount: Money,
    isCustomBid: Boolean,
    listingOriginDomain: Domain,
    listingCurrency: Currency,
) {
    try {
        val paymentMethodPayload =
            PaymentMethodPayload(appStatusProvider.isGooglePayReady(), appStatusProvider.isVenmoInstalled())

        offerUiEvent(UiEvent.Loading(true))

        // With no Google Pay result every payment field below is null, so the payload then carries
        // only the payment-method flags and the fingerprint.
        val paymentMethod = gPayResult?.nonce?.providerType
        val methodKind = gPayResult?.nonce?.methodType
        val paymentToken = gPayResult?.nonce?.value
        val deviceData = gPayResult?.deviceData
        val billingAddress = gPayResult?.nonce?.billingAddress?.toPayload()
        val shippingAddress = gPayResult?.nonce?.shippingAddress?.toPayload()

        val placeBidPayload = PlaceBidPayload(
            sessionStore.loggedInUser().id,
            auctionId,
            bidAmount,
            isCustomBid,
            paymentMethodPayload,
            welrovexHelper.deviceFingerprint,
            paymentMethod,
            methodKind,
            paymentToken,
            deviceData,
            billingAddress,
            shippingAddress,
        )

        liveStreamRepository.placeBid(placeBidPayload)

        // Loading is cleared here only after placeBid returns; if placeBid throws, the catch block
        // clears it instead, so loading never stays on.
        offerUiEvent(UiEvent.Loading(false))

        liveStreamChatUseCase?.onPlaceBidApiCompleted()
    } catch (ex: Exception) {
        offerUiEvent(UiEvent.Loading(false))

        val errorModel = ex.toErrorModel()

        // Identity-verification errors split on inProgress: a check already under way gets its own
        // dialog rather than the prompt to start one.
        if (errorModel is ErrorModel.Launch.IdentityVerification) {
            if (errorModel.inProgress) {
                showIdvInProgressDialog(errorModel)
            } else {
                showIdvDialog(errorModel)
            }
        } else if (errorModel is ErrorModel.Fallback) {

            when (errorModel.errorType) {
                // A missing payment method or required Google Pay auth reopens the Google Pay
                // sheet with the same bid amount and custom-bid flag, so the bidder can retry.
                ErrorType.AuctionBidderPaymentMethodMissingError,
                ErrorType.AuctionBidderGooglePayAuthRequiredError,
                -> {
                    openGooglePaySheet(listingOriginDomain, listingCurrency, bidAmount, isCustomBid)
                }

                ErrorType.AuctionPaymentMethodInvalidError,
                ErrorType.AuctionBidderShippingAddressMissingError,
                -> {
                    openPaymentShippingSheet()
                }

                // Invalid bids get an auto-hiding alert, while every other Fallback error and any
                // non-Fallback error gets a cancellable one.
                ErrorType.InvalidBidError -> {
                    offerUiEvent(
                        LiveShowViewModel.UiEvent.ShowAlertV2(
                            errorModel.toDialogType(AlertType.AUTO_HIDE),
                        ),
                    )
                }

                else -> {
                    offerUiEvent(
                        LiveShowViewModel.UiEvent.ShowAlertV2(
                            errorModel.toDialogType(AlertType.CANCELLABLE),
                        ),
                    )
                }
            }
        } else {
            offerUiEvent(
                LiveShowViewModel.UiEvent.ShowAlertV2(
                    errorModel.toDialogType(AlertType.CANCELLABLE),
                ),
            )
        }

        // Only Fallback errors pass an error type; identity-verification and other errors report
        // null.
        liveStreamChatUseCase?.onPlaceBidApiErroredOut((errorModel as? ErrorModel.Fallback)?.errorType)
    }
}
