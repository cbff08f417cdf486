/*
 * Saves the payment method the user picked for this show, then opens the payment-and-shipping
 * sheet built from the server's reply. The request also reports whether Google Pay is ready and
 * Venmo is installed. The sheet's edit flags for address and payment come from the response's
 * presentation. Any failure clears loading and shows a cancellable alert instead of the sheet.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.error.AlertType
import com.dravador.core.toDialogType
import com.dravador.core.toErrorModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.livestream.auctions.shippingpaymentinfo.PaymentShippingInfoActionSheet
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.payment.v2.SelectedPaymentResult

internal suspend fun LiveShowViewModel.handleSelectedPaymentReceived(result: SelectedPaymentResult) {
    try {
        offerUiEvent(UiEvent.Loading(true))
        val myUserId = sessionStore.loggedInUser().id
        // The sheet is launched only after this call returns, so it shows this update's response
        // rather than earlier state.
        val response = liveStreamRepository.setShippingAndPaymentInfo(
            myUserId,
            getShowId(),
            "show",
            PaymentMethodPayload(
                appStatusProvider.isGooglePayReady(),
                appStatusProvider.isVenmoInstalled()
            ),
            paymentInfoId = result.selectedPayment.paymentInfoId,
            paymentProviderType = result.selectedPayment.providerType,
            paymentMethodType = result.selectedPayment.methodType
        )
        offerUiEvent(UiEvent.Loading(false))
        offerUiEvent(
            LiveShowViewModel.UiEvent.LaunchPaymentAndShippingInfoSheet(
                PaymentShippingInfoActionSheet.PageInfo(
                    response.data,
                    response.presentation.promoBanner,
                    getShowId(),
                    "live_show",
                    response.presentation.shippingAddress.canEdit,
                    response.presentation.paymentMethod.canEdit
                )
            )
        )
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
