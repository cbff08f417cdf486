/*
 * Models checkout as an immutable state machine: each state is a parcelable data class whose plus
 * takes a CheckoutInput and returns the next state, never changing the current one. Every state
 * carries the same container, shipping address, selected payment and two error flags, and each
 * transition copies them forward. States that require an address or payment declare it non-null.
 * Ready dispatches on the presentation's flow type and the user's choices, while
 * RetrieveDeviceData only waits for SubmitLoading before moving to Submitting.
 */
package com.dravador.payment.v2.ui.checkout

import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.checkout.OfferFlowType
import com.dravador.models.checkout.OrderFlowType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.payment.v2.method.SelectedAffirm
import com.dravador.payment.v2.method.SelectedGooglePay
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.ui.checkout.CheckoutInput.SystemInput.SubmitLoading
import com.dravador.payment.v2.ui.checkout.CheckoutInput.UserInput
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * CheckoutState holds the current inner flow status of the checkout.
 *
 * Ready is considered as a stable state where user inputs are handled. On
 * SubmitClick input, the flow type of the container's presentation decides
 * the next state. If requirements are not met, InsufficientData is returned.
 * Otherwise, for checkout v1, a tokenized Braintree payment leads to
 * RetrieveDeviceData, a tokenized Adyen payment leads to Submit, and any
 * other payment leads to RetrieveNonce. From RetrieveDeviceData, SubmitLoading
 * input is handled after which Submitting is returned.
 */
sealed interface CheckoutState : Parcelable {
    /**
     * The only state that reacts to the full set of user inputs. Address and payment may each
     * still be null here, so each submit path checks for the ones it needs before leaving Ready.
     */
    @Parcelize
    data class Ready(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address?,
        override val selectedPayment: SelectedPayment?,
        override val isPaymentBannerError: Boolean,
        override val isPaymentError: Boolean,
    ) : CheckoutState {
        /**
         * A banner error with a payment present fails construction, so any transition that sets a
         * payment must clear isPaymentBannerError at the same time, as OnPaymentSelection does.
         */
        init {
            if (isPaymentBannerError && selectedPayment != null) {
                throw IllegalArgumentException("When we are in error state we need payment to be null!!")
            }
        }

        /**
         * Inputs that Ready does not list here reach ignoreAndLogInput with this state. Non-submit
         * inputs keep the current address and payment and only change which state holds them.
         */
        override fun plus(input: CheckoutInput): CheckoutState {
            return when (input) {
                is UserInput.SubmitClick -> when (container.presentation.flowType) {
                    // Both offer and order v1 flows share one path, which needs both a payment and
                    // an address.
                    OfferFlowType.CHECKOUT_V1,
                    OrderFlowType.CHECKOUT_V1,
                    -> checkoutV1Flow()

                    // This flow exists only for offers. It needs just an address, and
                    // selectedPayment is not passed on to FakeSubmit.
                    OfferFlowType.SHIPPING_SUMMARY -> if (shippingAddress != null) {
                        FakeSubmit(
                            container = container,
                            shippingAddress = shippingAddress,
                            isPaymentError = isPaymentError,
                        )
                    } else {
                        InsufficientData(
                            container = container,
                            shippingAddress = shippingAddress,
                            selectedPayment = selectedPayment,
                            isPaymentBannerError = isPaymentBannerError,
                            isPaymentError = isPaymentError,
                            shouldHaveAddress = true,
                        )
                    }

                    // Needs only an address. The payment is not carried into ContinueToSubmission.
                    OfferFlowType.SHIPPING_SUMMARY_PAYMENT,
                    OrderFlowType.SHIPPING_SUMMARY_PAYMENT,
                    -> shippingSummaryPaymentFlow()

                    // As with the payment summary flow, only the address is checked. The payment
                    // is left behind because SubmitWithoutPayment has no field for it.
                    OfferFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT,
                    OrderFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT,
                    -> shippingSummarySkipPaymentFlow()
                }

                is UserInput.SelectPayment -> SelectPayment(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = false,
                )

                is UserInput.OnPaymentSelection -> {
                    // Any other SelectedPayment type fails here with IllegalArgumentException
                    // instead of reaching Ready.
                    require(input.selectedPayment is SelectedAffirm) { "As of now only this can come here." }
                    // isPaymentBannerError is forced to false here, because keeping a true value
                    // next to a non-null payment would trip the init check.
                    Ready(
                        container = container,
                        shippingAddress = shippingAddress,
                        selectedPayment = input.selectedPayment,
                        isPaymentBannerError = false,
                        isPaymentError = false,
                    )
                }

                is UserInput.SelectAddress -> SelectAddress(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                )

                is UserInput.OnProcessingFeeInfoClick -> ShowingProcessingFeePopup(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                )

                // A click on the shipping savings banner opens address selection with the same
                // data as an explicit SelectAddress input.
                UserInput.ShippingSavingsBannerClicked -> SelectAddress(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                )

                else -> ignoreAndLogInput(this, input)
            }
        }

        /**
         * A missing address yields InsufficientData with shouldHaveAddress true, since the address
         * is the only requirement this path checks.
         */
        private fun shippingSummarySkipPaymentFlow(): CheckoutState {
            return if (shippingAddress != null) {
                SubmitWithoutPayment(
                    container = container,
                    shippingAddress = shippingAddress,
                    isPaymentError = isPaymentError,
                )
            } else {
                InsufficientData(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                    shouldHaveAddress = true,
                )
            }
        }

        /**
         * Mirrors shippingSummarySkipPaymentFlow except for the success state. The payment is not
         * required on either path.
         */
        private fun shippingSummaryPaymentFlow(): CheckoutState {
            return if (shippingAddress != null) {
                ContinueToSubmission(
                    container = container,
                    shippingAddress = shippingAddress,
                    isPaymentError = isPaymentError,
                )
            } else {
                InsufficientData(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                    shouldHaveAddress = true,
                )
            }
        }

        // Tokenized non-Google Pay payments are routed by provider; the rest need a nonce first.
        private fun checkoutV1Flow(): CheckoutState {
            // Copied to a local so the null checks below apply to the value that is then passed
            // on.
            val payment = selectedPayment
            // If either the payment or the address is missing, the result is InsufficientData with
            // shouldHaveAddress false, unlike the summary flows, because here the payment alone
            // may be what is lacking.
            return when {
                payment != null && shippingAddress != null -> {
                    // Google Pay always goes to RetrieveNonce, even with a token and any provider.
                    // For example, a SelectedGooglePay with a token and providerType BrainTree
                    // still yields RetrieveNonce, not RetrieveDeviceData.
                    if (payment is SelectedGooglePay || payment.token == null) {
                        RetrieveNonce(
                            container = container,
                            shippingAddress = shippingAddress,
                            selectedPayment = payment,
                            isPaymentError = isPaymentError,
                        )
                    } else {
                        // Reached only with a non-null token on a payment that is not Google Pay.
                        // Providers other than BrainTree and Adyen fall back to RetrieveNonce.
                        when (payment.providerType) {
                            ProviderType.BrainTree -> RetrieveDeviceData(
                                container = container,
                                shippingAddress = shippingAddress,
                                selectedPayment = payment,
                                isPaymentError = isPaymentError,
                            )

                            // Adyen skips both device data and the nonce and submits at once. The
                            // trailing arguments are passed by position.
                            ProviderType.Adyen,
                            -> Submit(
                                container = container,
                                shippingAddress = shippingAddress,
                                selectedPayment = payment,
                                isPaymentError = isPaymentError,
                                null,
                                0,
                                null,
                                null,
                            )

                            else -> RetrieveNonce(
                                container = container,
                                shippingAddress = shippingAddress,
                                selectedPayment = payment,
                                isPaymentError = isPaymentError,
                            )
                        }
                    }
                }

                else -> InsufficientData(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentBannerError = isPaymentBannerError,
                    isPaymentError = isPaymentError,
                    shouldHaveAddress = false,
                )
            }
        }
    }

    /**
     * Entered only from Ready's v1 path with a tokenized BrainTree payment, so address and payment
     * are guaranteed non-null.
     */
    @Parcelize
    data class RetrieveDeviceData(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val shippingAddress: Address,
        override val selectedPayment: SelectedPayment,
        override val isPaymentError: Boolean,
    ) : CheckoutState {
        /**
         * Fixed at false and excluded from the parcel, so a restored instance gets false again.
         * This stays consistent with the non-null payment this state always holds.
         */
        @IgnoredOnParcel
        override val isPaymentBannerError: Boolean = false

        /**
         * SubmitLoading is the only input that advances this state, to Submitting, with the same
         * address, payment and payment-error flag. Every other input goes to ignoreAndLogInput.
         */
        override fun plus(input: CheckoutInput): CheckoutState {
            return when (input) {
                is SubmitLoading -> Submitting(
                    container = container,
                    shippingAddress = shippingAddress,
                    selectedPayment = selectedPayment,
                    isPaymentError = isPaymentError,
                )

                else -> ignoreAndLogInput(this, input)
            }
        }
    }
}
