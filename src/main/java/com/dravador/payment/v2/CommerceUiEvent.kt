/*
 * What CommerceManager asks the hosting activity to do: open the next screen of the flow, or end
 * the flow, handing a result back to the screen that started it or cancelling.
 */
package com.dravador.payment.v2

import com.dravador.core.ErrorModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.my.payment.MyPaymentsMode
import com.dravador.payment.v2.ui.checkout.address.CheckoutAddressMode
import com.dravador.payment.v2.ui.gpay.AuctionPaymentFragment

sealed interface CommerceUiEvent : UiEvent {

    sealed interface Launch : CommerceUiEvent {
        object WebAddPayment : Launch

        data class MyPayments(val mode: MyPaymentsMode) : Launch

        data class AuctionPayment(val pageInfo: AuctionPaymentFragment.PageInfo) : Launch

        data class InlineCheckout(
            val from: String,
            val extraTrackingProperties: ExtraTrackingProperties?
        ) : Launch

        object FullScreenCheckout : Launch

        data class CheckoutAddress(val mode: CheckoutAddressMode) : Launch

        object PreCheckout : Launch

        object Submission : Launch

        data class IdentityVerification(
            val errorModel: ErrorModel.Launch.IdentityVerification
        ) : Launch
    }

    data class PaymentAdded(val paymentInfo: PaymentInfo) : CommerceUiEvent

    data class PassBackSelectedPayment(val result: SelectedPaymentResult) : CommerceUiEvent

    data class PassBackGpayResult(val result: AuctionPaymentResultContainer) : CommerceUiEvent

    data class PurchaseCompleted(val result: PurchaseResult) : CommerceUiEvent

    /**
     * The flow ended without a result.
     */
    class Cancelled : CommerceUiEvent
}
