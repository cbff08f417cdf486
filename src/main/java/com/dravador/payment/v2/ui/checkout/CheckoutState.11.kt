/*
 * Models checkout as immutable, parcelable states, where each state's plus takes a CheckoutInput
 * and returns the next state, so callers advance with state = state + input. Any input a state
 * does not handle goes to ignoreAndLogInput along with the current state. Parcelable lets a state
 * be saved and restored.
 */
package com.dravador.payment.v2.ui.checkout

import android.os.Parcelable
import com.dravador.core.ErrorModel
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.payment.v2.method.SelectedPayment
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/*
 * States of the checkout flow; each state maps a CheckoutInput to the next state.
 */
sealed interface CheckoutState : Parcelable {

    val container: CheckoutContainer<CheckoutData, CheckoutPresentation>

    val shippingAddress: Address

    val selectedPayment: SelectedPayment?

    val isPaymentError: Boolean

    val isPaymentBannerError: Boolean

    /**
     * Declared as an infix operator, so both state + input and state plus input compile.
     */
    infix operator fun plus(input: CheckoutInput): CheckoutState

    @Parcelize
    data class SubmitWithoutPayment(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean,
    ) : CheckoutState, Parcelable {

        /**
         * Set in the class body and marked IgnoredOnParcel, so it is not written to the parcel and
         * is null again after restore.
         */
        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null

        @IgnoredOnParcel
        override val isPaymentBannerError = false

        /**
         * Only SubmitLoading moves this state forward, and the payment error flag carries over
         * unchanged.
         */
        override fun plus(input: CheckoutInput) = when (input) {
            is CheckoutInput.SystemInput.SubmitLoading -> SubmittingWithoutPayment(container, shippingAddress, isPaymentError)
            else -> ignoreAndLogInput(state = this, input = input)
        }
    }

    @Parcelize
    data class SubmitWithoutPaymentFailed(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean,
        val error: ErrorModel,
    ) : CheckoutState, Parcelable {

        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null

        @IgnoredOnParcel
        override val isPaymentBannerError = false

        /**
         * Dismissing the dialog returns to Ready with no payment and no banner error, and the
         * error itself is dropped.
         */
        override fun plus(input: CheckoutInput) = when (input) {
            is CheckoutInput.UserInput.DialogClick -> Ready(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentBannerError,
                isPaymentError,
            )

            else -> ignoreAndLogInput(state = this, input = input)
        }
    }

    /**
     * The payment is non-null here, unlike in the states submitted without payment.
     */
    @Parcelize
    data class Submitted(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean,
    ) : CheckoutState, Parcelable {

        @IgnoredOnParcel
        override val isPaymentBannerError = false

        /**
         * No input moves this state forward, and every input is handed to ignoreAndLogInput.
         */
        override fun plus(input: CheckoutInput) = ignoreAndLogInput(state = this, input = input)
    }
}
