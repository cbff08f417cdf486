/*
 * Models checkout as a parcelable state machine. Each state holds the checkout container, shipping
 * address and payment-error flag, and its plus operator maps a CheckoutInput to the next state.
 * Inputs a state does not handle go through ignoreAndLogInput, which returns the same state, so
 * callers can always fold inputs as state = state + input. Every state here fixes selectedPayment
 * to null and the banner flag to false, and neither value is written to the parcel.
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

sealed interface CheckoutState : Parcelable {
    val container: CheckoutContainer<CheckoutData, CheckoutPresentation>
    val shippingAddress: Address
    val selectedPayment: SelectedPayment?
    val isPaymentBannerError: Boolean

    /**
     * Every transition shown passes this flag on unchanged, so it survives the whole submission
     * sequence.
     */
    val isPaymentError: Boolean

    // Moves to the state that follows this one for the given input.
    operator fun plus(input: CheckoutInput): CheckoutState

    @Parcelize
    data class ContinueToSubmission(override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
                                    override val shippingAddress: Address,
                                    override val isPaymentError: Boolean): CheckoutState {

        /**
         * The value comes from an initializer, not the constructor, so it is skipped when
         * parcelling; a restored state gets null again from the initializer.
         */
        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null

        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * Only the system's continue signal advances this state, copying all three constructor
         * values into AwaitingSubmissionResult.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.ContinueToSubmission -> AwaitingSubmissionResult(container, shippingAddress, isPaymentError)
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class FakeSubmit(override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
                          override val shippingAddress: Address,
                          override val isPaymentError: Boolean): CheckoutState {
        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null

        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * Any input other than SubmitLoading, including user clicks, leaves the state as it is.
         */
        override fun plus(input: CheckoutInput) = when (input) {
            is CheckoutInput.SystemInput.SubmitLoading -> FakeSubmitting(container, shippingAddress, isPaymentError)
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class FakeSubmitFailed(override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
                                override val shippingAddress: Address,
                                override val isPaymentError: Boolean,
                                val error: ErrorModel): CheckoutState {
        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null

        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * Dismissing the failure dialog returns to Ready with this state's fixed null payment and
         * false banner flag, so a payment must be chosen again and the error is dropped.
         */
        override fun plus(input: CheckoutInput) = when (input) {
            is CheckoutInput.UserInput.DialogClick -> Ready(container, shippingAddress, selectedPayment, isPaymentBannerError, isPaymentError)
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class FakeSubmitSuccessful(override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
                                    override val shippingAddress: Address,
                                    override val isPaymentError: Boolean): CheckoutState {
        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null

        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * A dialog click moves to FakeSubmitted with the same container, address and error flag.
         */
        override fun plus(input: CheckoutInput) = when (input) {
            is CheckoutInput.UserInput.DialogClick -> FakeSubmitted(container, shippingAddress, isPaymentError)
            else -> ignoreAndLogInput(input)
        }
    }
}

/**
 * Extension function on a State class
 *
 * For example, we should not handle DialogClick on a State where we are not showing a dialog
 *
 * Logs the unintended Input and keeps the current state.
 * If it's common between several states, just call this from plus()
 * */
fun CheckoutState.ignoreAndLogInput(input: CheckoutInput) : CheckoutState {
    // Only the Java classes of the input and the state go to the logger, not their field values.
    CheckoutFlowLog.log(input::class.java, this::class.java)
    return this
}
