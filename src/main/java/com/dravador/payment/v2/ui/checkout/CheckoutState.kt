/*
 * Models checkout as a closed set of parcelable states, where each state turns a CheckoutInput
 * into the next state through the plus operator, so a caller advances with state = state + input.
 * Every state carries the same container, shipping address, selected payment and two payment-error
 * flags, and copies them forward unchanged except for what the input replaces. Address selection
 * leads to Ready or PostAddress, a failed submit can restart through PostAddress or
 * PostPaymentMethod, and a 3DS result leads to Submit or SubmitFailed. Inputs a state does not
 * handle are passed to ignoreAndLogInput, and the success-page state handles none.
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
 * Being sealed lets a when over CheckoutState be exhaustive without an else branch, and Parcelable
 * lets the current state be written to a Bundle.
 */
sealed interface CheckoutState : Parcelable {
    val container: CheckoutContainer<CheckoutData, CheckoutPresentation>
    val shippingAddress: Address?
    val selectedPayment: SelectedPayment?
    val isPaymentBannerError: Boolean
    val isPaymentError: Boolean

    /**
     * Returns a new state instead of mutating this one, so equal inputs applied to equal states
     * give equal results.
     */
    operator fun plus(input: CheckoutInput): CheckoutState
    
    companion object {
        const val ORDER_RETRY_COUNT: Int = 2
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
         * Address and payment are still nullable here, while the submit-related states below
         * require both to be non-null.
         */
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.UserInput.CancelAddressSelection -> {
                // Cancelling returns to Ready with every field as it was, so no selection made
                // before opening the picker is lost.
                Ready(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError
                )
            }
            is CheckoutInput.UserInput.OnAddressSelection -> {
                // Picking the address already in use needs no address update
                if (input.shippingAddress == shippingAddress) {
                    Ready(
                        container = container,
                        shippingAddress = shippingAddress,
                        selectedPayment = selectedPayment,
                        isPaymentBannerError = isPaymentBannerError,
                        isPaymentError = isPaymentError
                    )
                } else {
                    // A different address moves to PostAddress carrying the new address, while
                    // payment and error flags stay unchanged.
                    PostAddress(
                        container = container,
                        shippingAddress = input.shippingAddress,
                        selectedPayment = selectedPayment,
                        isPaymentBannerError = isPaymentBannerError,
                        isPaymentError = isPaymentError
                    )
                }
            }
            else -> ignoreAndLogInput(input)
        }
    }
    
    @Parcelize
    @PaymentLog
    data class SubmitFailed(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean,
        val error: CheckoutFailureError?
    ) : CheckoutState {
        /**
         * Parcelize writes only constructor properties, so this constant is rebuilt as false on
         * restore, and SubmitFailed never reports a banner error.
         */
        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false
        override fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.UserInput.OnAddPaymentMethod -> {
                // The current selectedPayment is kept, and the newly added method travels
                // separately as newPaymentMethod for PostPaymentMethod to apply.
                PostPaymentMethod(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                    newPaymentMethod = input.payment
                )
            }
            is CheckoutInput.SystemInput.OnPaymentPreferenceFetched -> {
                if(!input.error) ignoreAndLogInput(input)
                // The new method is the selected entry from the fetched preference response,
                // obtained through getCheckoutPayment().
                PostPaymentMethod(
                    container = container,
                    shippingAddress = shippingAddress,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                    selectedPayment = selectedPayment,
                    newPaymentMethod = input.response.getCheckoutPayment().selected
                )
            }
            is CheckoutInput.UserInput.OnAddressSelection -> {
                // Unlike AwaitingAddress, this does not compare with the current address: any
                // selection after a failure goes through PostAddress.
                PostAddress(
                    container = container,
                    shippingAddress = input.shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError
                )
            }
            is CheckoutInput.SystemInput.OnAddressListFetched -> {
                if (input.selectedAddress == shippingAddress) ignoreAndLogInput(input)
                // The selected address from the fetched list becomes the shipping address for
                // PostAddress.
                PostAddress(
                    container = container,
                    shippingAddress = input.selectedAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError
                )
            }
            is CheckoutInput.SystemInput.OnPaymentListFetched -> {
                // The fetched list's selection replaces selectedPayment directly, and
                // newPaymentMethod is null because nothing new was added.
                PostPaymentMethod(
                    container = container,
                    shippingAddress = shippingAddress,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                    selectedPayment = input.selectedPayment,
                    newPaymentMethod = null
                )
            }
            else -> ignoreAndLogInput(input)
        }
    }
    
    /**
     * Holds the order while a 3DS challenge is pending, keeping billingAddressId so that it can be
     * passed on to Submit.
     */
    @Parcelize
    data class Awaiting3dsResult(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean,
        val billingAddressId: String?
    ) : CheckoutState {
        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean =  false
        override fun plus(input: CheckoutInput): CheckoutState = when(input) {
            is CheckoutInput.SystemInput.ThreeDsSucceeded -> {
                // A successful challenge resubmits with the authentication response and the stored
                // billingAddressId, and no banner flag is passed.
                Submit(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentError = isPaymentError,
                    authenticationResponse = input.response,
                    billingAddressId = billingAddressId
                )
            }
            is CheckoutInput.SystemInput.ThreeDsFailed -> {
                // A failed challenge stores its error in SubmitFailed, and billingAddressId is
                // dropped at this point.
                SubmitFailed(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    error = input.error,
                    isPaymentError = isPaymentError
                )
            }
            else -> ignoreAndLogInput(input)
        }
    }
    
    /**
     * No input moves this state on, and it reports no selected payment and no banner error.
     */
    @Parcelize
    data class AwaitSuccessPageResult(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val isPaymentError: Boolean
    ) : CheckoutState {
        @IgnoredOnParcel
        override val selectedPayment: SelectedPayment? = null
        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false
        override fun plus(input: CheckoutInput): CheckoutState {
            return  ignoreAndLogInput(input)
        }
    }

}
