/*
 * Models checkout as a sealed set of parcelable states, and each state computes its successor
 * through the plus operator applied to a CheckoutInput. PostingAddress waits for the result of
 * posting a shipping address. A failure carries the input's error into PostAddressFailed. A
 * success merges the response data into the container and branches on the shipping flow type.
 * Every state carries the same container, address, payment selection and error flags, so these
 * values are copied unchanged into the next state.
 */
package com.dravador.payment.v2.ui.checkout

import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.checkout.ShippingFlowType
import com.dravador.payment.v2.method.SelectedPayment
import kotlinx.parcelize.Parcelize

sealed interface CheckoutState : Parcelable {

    /**
     * Parcelize generates the Parcelable implementation, so every constructor property type must
     * itself be supported by parcelization.
     */
    @Parcelize
    
    data class PostAddressSuccessful(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean,
    ) : CheckoutState {
        /**
         * No input is matched here: every input goes straight to ignoreAndLogInput.
         */
        override operator fun plus(input: CheckoutInput) = ignoreAndLogInput(input)
    }

    /**
     * Holds the same fields as the other states, so a transition only swaps the wrapper type and
     * keeps the values.
     */
    @Parcelize
    
    data class PostingAddress(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean,
    ) : CheckoutState {
        /**
         * Only the two address result inputs are matched; any other input, including a second
         * result of either kind, falls to the else branch.
         */
        override operator fun plus(input: CheckoutInput): CheckoutState = when (input) {
            is CheckoutInput.SystemInput.AddressFailed -> PostAddressFailed(
                container,
                shippingAddress,
                selectedPayment,
                isPaymentBannerError,
                input.error,
                isPaymentError,
            )

            is CheckoutInput.SystemInput.AddressSuccess -> {
                // Only the data is taken from the response; the presentation stays as it was.
                val updatedContainer = container.copy(data = input.container.data)

                // This when is used as a value and has no else branch, so it must be exhaustive
                // and every ShippingFlowType value needs a branch here.
                when (container.presentation.shippingFlowType) {
                    // The V1 flow ends address posting in PostAddressSuccessful.
                    ShippingFlowType.V1 -> PostAddressSuccessful(
                        container = updatedContainer,
                        shippingAddress = shippingAddress,
                        selectedPayment = selectedPayment,
                        isPaymentBannerError = isPaymentBannerError,
                        isPaymentError = isPaymentError,
                    )

                    // The multiple shipping method flow returns to SelectAddress, now holding the
                    // updated data.
                    ShippingFlowType.MultiShippingMethod -> SelectAddress(
                        container = updatedContainer,
                        shippingAddress = shippingAddress,
                        selectedPayment = selectedPayment,
                        isPaymentBannerError = isPaymentBannerError,
                        isPaymentError = isPaymentError,
                    )
                }
            }

            else -> ignoreAndLogInput(input)
        }
    }
}
