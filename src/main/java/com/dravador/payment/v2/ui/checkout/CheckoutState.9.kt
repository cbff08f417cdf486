/*
 * Models two steps of a checkout flow as parcelable states. Each state turns a CheckoutInput into
 * the next state through plus. The processing-fee popup returns to Ready once it is dismissed and
 * ignores every other input. The 3DS state moves to Awaiting3dsResult when the flow reports it has
 * started, and throws on any other input.
 */
package com.dravador.payment.v2.ui.checkout

import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.method.ThreeDSData
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed interface CheckoutState : Parcelable {

    @Parcelize
    data class ShowingProcessingFeePopup(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean,
    ) : CheckoutState {

        /**
         * Only dismissing the fee info leaves the popup. All five fields pass unchanged into
         * Ready, so error flags and the chosen payment survive the popup.
         */
        override fun plus(input: CheckoutInput): CheckoutState =
            when (input) {
                is CheckoutInput.UserInput.DismissProcessingFeeInfo -> Ready(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                )

                else -> ignoreAndLogInput(input)
            }
    }

    @Parcelize
    data class Start3dsFlow(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean,
        val threeDSData: ThreeDSData,
    ) : CheckoutState {

        /**
         * Always false and left out of the parcel, so a restored instance gets false again from
         * this initializer.
         */
        @IgnoredOnParcel
        override val isPaymentBannerError = false

        /**
         * Unlike the popup state, any input other than ThreeDsStarted throws IllegalStateException
         * through error. Shipping address and payment are non-null here, so they pass to
         * Awaiting3dsResult without checks.
         */
        override fun plus(input: CheckoutInput): CheckoutState =
            when (input) {
                is CheckoutInput.SystemInput.ThreeDsStarted ->
                    Awaiting3dsResult(
                        container = container,
                        shippingAddress = shippingAddress,
                        selectedPayment = selectedPayment,
                        isPaymentError = isPaymentError,
                        billingAddressId = threeDSData.billingAddressId
                    )

                else -> error("Check failed.")
            }
    }
}

// Leaves the state unchanged for an input it does not handle.
fun CheckoutState.ignoreAndLogInput(input: CheckoutInput): CheckoutState {
    // Returning the receiver itself means the caller keeps the very same instance.
    return this
}
