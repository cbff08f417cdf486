/*
 * Models checkout as a parcelable sealed state machine in which each state's plus operator turns a
 * CheckoutInput into the next state, passing container, shipping address and the payment-error
 * flag forward unchanged. Inputs a state does not handle go to ignoreAndLogInput. Values marked
 * @IgnoredOnParcel are fixed in the class body, so they are rebuilt rather than read back when a
 * state is restored from a Parcel.
 */
package com.dravador.payment.v2.ui.checkout

import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.payment.v2.method.SelectedPayment
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Holds data that drives the checkout state machine and its UI representation.
 */
sealed interface CheckoutState : Parcelable {

    /**
     * Copied as-is into the next state by every transition shown here.
     */
    val isPaymentError: Boolean
    val shippingAddress: Address
    /**
     * Null when the checkout goes ahead without a payment, as in SubmittingWithoutPayment.
     */
    val selectedPayment: SelectedPayment?
    val container: CheckoutContainer<CheckoutData, CheckoutPresentation>

    /**
     * Returns the next [CheckoutState] for the given input.
     */
    operator fun plus(input: CheckoutInput): CheckoutState

    /**
     * Both states shown fix this at false.
     */
    val isPaymentBannerError: Boolean


    /**
     * Waiting for the checkout to be submitted without a payment.
     */
    @Parcelize
    data class SubmittingWithoutPayment(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean,
    ) : CheckoutState {
        /**
         * Always null here, because this state submits without a payment.
         */
        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null

        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * SubmitFailed leads to SubmitWithoutPaymentFailed with the input's error attached.
         * SubmitSuccess keeps the current container's other fields and replaces only its data.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.SubmitFailed -> SubmitWithoutPaymentFailed(
                container = container,
                shippingAddress = shippingAddress,
                isPaymentError = isPaymentError,
                error = input.error
            )
            is CheckoutInput.SystemInput.SubmitSuccess -> OpenCheckoutSuccessPage(
                // Keep the current container, taking only the data from the response.
                container = container.copy(data = input.container.data),
                shippingAddress = shippingAddress,
                isPaymentError = isPaymentError,
            )
            else -> ignoreAndLogInput(input)
        }
    }
    /**
     * Waiting for purchase success page to be dismissed.
     */
    @Parcelize
    data class WaitingToContinueShopping(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean,
    ) : CheckoutState {

        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * Only ContinueShopping advances to Submitted, and it carries the non-null selectedPayment
         * along.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.UserInput.ContinueShopping -> Submitted(
                container = container,
                shippingAddress = shippingAddress,
                selectedPayment = selectedPayment,
                isPaymentError = isPaymentError,
            )
            else -> ignoreAndLogInput(input)
        }
    }
}
