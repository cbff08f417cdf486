/*
 * Models three checkout steps as immutable states, and each one maps a single expected input to
 * its next state through plus. Opening the success page moves to awaiting its result. A ready
 * address post moves to posting once loading starts, and a failed post returns to the ready state
 * after a dialog click. Every other input goes to ignoreAndLogInput, and its result becomes the
 * new state, so callers always take the value plus returns.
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

// This file shows one segment of the CheckoutState interface: three of its nested states, covering an open
// success page, an address post, and a failed address post. Members used here
// but declared in other segments:
//   val container: CheckoutContainer<CheckoutData, CheckoutPresentation>
//   val selectedPayment: SelectedPayment?
//   val shippingAddress: Address
//   val isPaymentBannerError: Boolean
//   val isPaymentError: Boolean
//   class AwaitSuccessPageResult : CheckoutState
//   class PostingAddress : CheckoutState
//   class Ready : CheckoutState
sealed interface CheckoutState: Parcelable {

    /**
     * State where the checkout success page is about to be opened
     */
    @Parcelize
    data class OpenCheckoutSuccessPage(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        // Not parcelled; always start with no payment and no banner error
        @IgnoredOnParcel
        override var selectedPayment: SelectedPayment? = null
            /**
             * The setter is private, so code outside this class can only read the value.
             */
            private set

        /**
         * Because this property is skipped when parcelling, a state rebuilt from a parcel gets
         * this initializer's false value again.
         */
        @IgnoredOnParcel
        override var isPaymentBannerError: Boolean = false
            private set

        /**
         * Only SuccessPageOpened advances this state; the payment and banner-error values are not
         * handed on.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.SuccessPageOpened -> {
                // Only the container, the address and the payment-error flag carry forward.
                AwaitSuccessPageResult(
                    container, shippingAddress, isPaymentError
                )
            }

            else -> {
                // The state returned by ignoreAndLogInput is used for any input not matched above.
                ignoreAndLogInput(this, input)
            }
        }
    }

    /**
     * State where the address is ready to be submitted to the backend
     */
    @Parcelize
    data class PostAddress(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * AddressLoading is the only input that advances this state.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.AddressLoading -> {
                // All five fields pass through unchanged, so posting starts from exactly the
                // values held here.
                PostingAddress(
                    container, shippingAddress, selectedPayment, isPaymentBannerError, isPaymentError
                )
            }

            else -> {
                ignoreAndLogInput(this, input)
            }
        }
    }

    /**
     * State when address submission fails
     */
    @Parcelize
    data class PostAddressFailed(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        val error: ErrorModel,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * A dialog click leaves the failed state, and error is not carried into the next state.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.UserInput.DialogClick -> {
                // The address comes from container.data rather than this state's shippingAddress.
                // If the failed post used address B while the container still holds A, Ready
                // starts again with A.
                Ready(
                    container,
                    container.data.shippingAddress,
                    selectedPayment,
                    isPaymentBannerError,
                    isPaymentError
                )
            }

            else -> {
                ignoreAndLogInput(this, input)
            }
        }
    }
}
