/*
 * Saves the chosen shipping address for the current show and then opens the payment and shipping
 * info sheet with the server's response. The loading indicator is shown around the save call and
 * cleared on both success and failure. Any exception is shown as a cancellable alert instead of
 * the sheet.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.core.toDialogType
import com.dravador.core.toErrorModel
import com.dravador.core.error.AlertType
import com.dravador.core.viewmodel.UiEvent
import com.dravador.livestream.auctions.shippingpaymentinfo.PaymentShippingInfoActionSheet
import com.dravador.models.address.Address
import com.dravador.models.livestream.auction.paymentshippinginfo.PaymentShippingInfoContainer
import com.dravador.network.payload.commerce.PaymentMethodPayload

internal suspend fun LiveShowViewModel.offerAddressSelected(shippingAddress: Address) {
    try {
        offerUiEvent(UiEvent.Loading(isLoading = true))
        // The address is stored against the show, not an auction. The current Google Pay readiness
        // and Venmo install state are sent as the available payment methods.
        val paymentInfoData: PaymentShippingInfoContainer = liveStreamRepository.setShippingAndPaymentInfo(
            userId = sessionStore.loggedInUser().id,
            objectId = getShowId(),
            objectType = "show",
            clientInfo = PaymentMethodPayload(
                isGooglePayAvailable = appStatusProvider.isGooglePayReady(),
                isVenmoInstalled = appStatusProvider.isVenmoInstalled(),
            ),
            shippingAddressId = shippingAddress.id,
        )
        offerUiEvent(UiEvent.Loading(isLoading = false))
        // Whether the address and payment can be edited comes from the response's presentation
        // section, so the sheet shows only the edits the server allows.
        val pageInfo = PaymentShippingInfoActionSheet.PageInfo(
            paymentShippingInfo = paymentInfoData.data,
            promoBanner = paymentInfoData.presentation.promoBanner,
            showId = getShowId(),
            fromScreen = "live_show",
            isAddressEditable = paymentInfoData.presentation.shippingAddress.canEdit,
            isPaymentEditable = paymentInfoData.presentation.paymentMethod.canEdit,
        )
        offerUiEvent(LiveShowViewModel.UiEvent.LaunchPaymentAndShippingInfoSheet(pageInfo = pageInfo))
    } catch (e: Exception) {
        offerUiEvent(UiEvent.Loading(isLoading = false))
        offerUiEvent(
            LiveShowViewModel.UiEvent.ShowAlertV2(
                dialogType = e.toErrorModel().toDialogType(alertType = AlertType.CANCELLABLE),
            ),
        )
    }
}
