/*
 * Models checkout as immutable, parcelable states that advance by applying a CheckoutInput through
 * plus, which returns the next state. Inputs a state does not handle go to ignoreAndLogInput,
 * which receives the current state and the input. The fake submitting state moves to a failed or
 * successful state when a submit result arrives, and the submitted state reacts to nothing.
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

sealed interface CheckoutState : Parcelable {

    @Parcelize
    data class FakeSubmitting(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * Excluded from the parcel and given a private setter that this class never calls, so the
         * value stays false both before and after a restore.
         */
        @IgnoredOnParcel
        override var isPaymentBannerError: Boolean = false
            private set

        @IgnoredOnParcel
        override var selectedPayment: SelectedPayment? = null
            private set

        /**
         * Loading and provider-initialized signals return this, so the state holds while a submit
         * result is pending; only success or failure moves it on.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.SubmitFailed -> FakeSubmitFailed(
                container, shippingAddress, isPaymentError, input.error
            )

            is CheckoutInput.SystemInput.SubmitLoading -> this
            is CheckoutInput.SystemInput.ProviderInitialized -> this
            is CheckoutInput.SystemInput.SubmitSuccess -> {
                // Only the data part of the container is replaced with the server result; the
                // existing presentation and the address and error flags are carried over.
                FakeSubmitSuccessful(
                    container.copy(data = input.container.data),
                    shippingAddress,
                    isPaymentError
                )
            }

            else -> ignoreAndLogInput(this, input)
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0
    }

    @Parcelize
    data class FakeSubmitted(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean,
    ) : CheckoutState {
        @IgnoredOnParcel
        override var isPaymentBannerError: Boolean = false
            private set

        @IgnoredOnParcel
        override var selectedPayment: SelectedPayment? = null
            private set

        /**
         * Every input is passed to ignoreAndLogInput, so this state ends the fake submit flow.
         */
        override fun plus(input: CheckoutInput): CheckoutState {
            return ignoreAndLogInput(this, input)
        }

        override fun describeContents(): Int = 0
    }

    @Parcelize
    data class InsufficientData(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean,
        val ignorePayment: Boolean,
    ) : CheckoutState {

        /**
         * A dialog click moves to Ready with the same values, and ignorePayment is not carried
         * over.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.UserInput.DialogClick -> {
                Ready(
                    container,
                    shippingAddress,
                    selectedPayment,
                    isPaymentBannerError,
                    isPaymentError,
                )
            }

            else -> ignoreAndLogInput(this, input)
        }

        override fun describeContents(): Int = 0
    }
}
