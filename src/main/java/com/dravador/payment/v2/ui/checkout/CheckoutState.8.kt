/*
 * Models checkout as an immutable, parcelable state machine: every state carries the checkout
 * container, the chosen shipping address, the chosen payment and two payment error flags, and its
 * plus operator maps a CheckoutInput to the next state. Address and shipping-option flows leave
 * SelectAddress and return to it once loaded, the payment flow cycles between SelectPayment and
 * AwaitingPayment, and RetrieveNonce leads to Submitting, which falls back on failure. Any input a
 * state does not list is handed to ignoreAndLogInput instead of producing a transition.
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
 * Every state exposes the same five values, so callers can read them without matching on the
 * subtype.
 */
sealed interface CheckoutState : Parcelable {
    val container: CheckoutContainer<CheckoutData, CheckoutPresentation>
    /**
     * Nullable here because the selection states may not have an address yet; RetrieveNonce and
     * Submitting narrow it to non-null.
     */
    val shippingAddress: Address?
    val isPaymentBannerError: Boolean
    val isPaymentError: Boolean
    val selectedPayment: SelectedPayment?

    operator fun plus(input: CheckoutInput): CheckoutState

    @Parcelize
    data class SelectAddress(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * Both branches copy all five values unchanged and only switch the state type, so a later
         * AddressLoaded or ShippingOptionLoaded starts from exactly this data.
         */
        override operator fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.AddressOpened -> AwaitingAddress(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentBannerError,
                isPaymentError
            )
            is CheckoutInput.SystemInput.ShippingOptionOpened -> AwaitingShippingOptionResult(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentBannerError,
                isPaymentError
            )
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class SelectPayment(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * Only PaymentOpened leads anywhere; the current payment is carried into AwaitingPayment
         * so a cancel can restore it.
         */
        override operator fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.PaymentOpened -> AwaitingPayment(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentBannerError,
                isPaymentError
            )
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class RetrieveNonce(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * Not a constructor parameter and excluded from the parcel, so this state and any state
         * built from it always report false.
         */
        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * Address and payment are non-null here, which lets Submitting keep its non-null types
         * without checks.
         */
        override operator fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.SubmitLoading -> Submitting(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentError
            )
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class AwaitingAddress(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * Only the address is replaced, with input.selectedAddress; payment and both error flags
         * survive the round trip.
         */
        override operator fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.AddressLoaded -> SelectAddress(
                container,
                input.selectedAddress,
                selectedPayment,
                isPaymentBannerError,
                isPaymentError
            )
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class AwaitingPayment(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * PaymentLoaded replaces the payment with input.selectedPayment, while PaymentCanceled
         * keeps the earlier one, so cancelling returns to selection with the prior choice intact.
         */
        override operator fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.PaymentLoaded -> SelectPayment(
                container,
                shippingAddress,
                input.selectedPayment,
                isPaymentBannerError,
                isPaymentError
            )
            is CheckoutInput.SystemInput.PaymentCanceled -> SelectPayment(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentBannerError,
                isPaymentError
            )
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class Submitting(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * Fixed at false and not parcelled, as in RetrieveNonce.
         */
        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * CheckoutFail returns to SelectPayment passing isPaymentBannerError, which is always
         * false here, so the banner flag is cleared; the non-null address and payment become
         * nullable again. NonceFail goes back to RetrieveNonce with every value kept.
         */
        override operator fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.CheckoutFail -> SelectPayment(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentBannerError,
                isPaymentError
            )
            is CheckoutInput.SystemInput.NonceFail -> RetrieveNonce(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentError
            )
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class AwaitingShippingOptionResult(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        /**
         * The loaded input's contents are not read; the state simply returns to SelectAddress with
         * the address and payment it already held.
         */
        override operator fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.ShippingOptionLoaded -> SelectAddress(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentBannerError,
                isPaymentError
            )
            else -> ignoreAndLogInput(input)
        }
    }
}
