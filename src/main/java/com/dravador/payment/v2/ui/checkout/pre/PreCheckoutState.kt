/*
 * Models pre-checkout as an immutable state machine: every state carries the checkout container
 * and, through operator plus, maps a PreCheckoutInput to the next state instead of mutating
 * itself. From Ready, a Google Pay, PayPal or Venmo click leads through GetNonce and
 * RetrievingNonce. PayPal and Venmo nonces take an extra pass through SavePaymentMethod and
 * SavingPaymentMethod, while the continue button leads to address handling or card entry.
 * Address-form and shipping-option steps are inserted depending on whether the checkout data
 * already has a shipping address and on the presentation's shipping flow type, and completed paths
 * end in InformationAdded with a SelectedPayment. Cancel and dialog inputs go back to Ready with
 * the container as it stood, and any input a state does not expect is passed to ignoreAndLogInput.
 */
package com.dravador.payment.v2.ui.checkout.pre

import android.os.Parcelable
import com.dravador.core.ErrorModel
import com.dravador.data.models.toPayload
import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.checkout.OfferPresentation
import com.dravador.models.checkout.OrderPresentation
import com.dravador.models.checkout.ShippingFlowType
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.payment.v2.ignoreAndLogInput
import com.dravador.payment.v2.method.PaymentInputMethod
import com.dravador.payment.v2.method.SelectedGooglePay
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.method.toSelectedPayment
import com.dravador.payment.v2.model.AffirmNonceModel
import com.dravador.payment.v2.model.CardNonceModel
import com.dravador.payment.v2.model.GooglePayNonceModel
import com.dravador.payment.v2.model.PayPalNonceModel
import com.dravador.payment.v2.model.PaymentNonceModel
import com.dravador.payment.v2.model.RazorpayNonceModel
import com.dravador.payment.v2.model.VenmoNonceModel
import com.dravador.payment.v2.ui.address.AddressInput
import com.dravador.payment.v2.ui.address.AddressState
import kotlinx.parcelize.Parcelize

sealed interface PreCheckoutState: Parcelable {

    /**
     * Starting state, and the state that every cancel or dismissed error returns to; its container
     * holds checkout data, meta with supported and saved payment methods, and presentation.
     */
    @Parcelize
    data class Ready(override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>) :
        PreCheckoutState {

        /**
         * Each wallet click takes the first supportedPaymentMethods entry with the matching method
         * type, then that entry's first provider type; first throws NoSuchElementException if meta
         * lacks the method or the entry lists no provider, so these clicks must only arrive when
         * meta offers the method.
         */
        override fun plus(input: PreCheckoutInput): PreCheckoutState {
            return when {
                input == PreCheckoutInput.UserInput.GooglePayClick -> {
                    val data = container.data

                    val destinationDomain = data.destinationDomain

                    val summary =
                        container.meta.supportedPaymentMethods.first { it.methodType == MethodType.GooglePay }
                    val providerType = summary.providerTypes.first()

                    // Only BrainTree and Adyen can build a Google Pay method; the other providers
                    // throw IllegalStateException through error. The third argument is true
                    // exactly when the checkout data has no shipping address yet, the same
                    // condition under which RetrievingNonce later falls back to the address
                    // carried on the nonce.
                    val method: PaymentInputMethod = when (providerType) {
                        ProviderType.Affirm -> error("Cannot add GooglePay with Affirm!!")
                        ProviderType.BrainTree -> PaymentInputMethod.Braintree.GooglePay(
                            destinationDomain.countryCodes,
                            data.total.currency.currencyCode,
                            data.shippingAddress == null
                        )
                        ProviderType.Razorpay -> error("Cannot add GooglePay with Razorpay!!")
                        ProviderType.Unknown -> error("Cannot add GooglePay with Unknown!!")
                        ProviderType.Adyen -> PaymentInputMethod.Adyen.GooglePay(
                            destinationDomain.countryCodes,
                            data.total.currency.currencyCode,
                            data.shippingAddress == null
                        )
                    }


                    GetNonce(container, providerType, method)
                }
                // PayPal works only with BrainTree; every other provider throws. As with Google
                // Pay, the flag passed is true when there is no shipping address in the checkout
                // data.
                input == PreCheckoutInput.UserInput.PayPalClick -> {
                    val summary =
                        container.meta.supportedPaymentMethods.first { it.methodType == MethodType.PayPal }
                    val provider = summary.providerTypes.first()

                    when (provider) {
                        ProviderType.Affirm -> error("Cannot add PayPal with Affirm!!")
                        ProviderType.BrainTree -> GetNonce(
                            container,
                            provider,
                            PaymentInputMethod.Braintree.PayPal(container.data.shippingAddress == null)
                        )
                        ProviderType.Razorpay -> error("Cannot add PayPal with Razorpay!!")
                        ProviderType.Unknown -> error("Cannot add PayPal with Unknown!!")
                        ProviderType.Adyen -> error("PayPal not integrated with Adyen!!")
                    }
                }
                // Venmo also works only with BrainTree, but unlike PayPal and Google Pay it is
                // given no shipping-address flag.
                input == PreCheckoutInput.UserInput.VenmoClick -> {
                    val summary =
                        container.meta.supportedPaymentMethods.first { it.methodType == MethodType.Venmo }
                    val provider = summary.providerTypes.first()

                    when (provider) {
                        ProviderType.Affirm -> error("Cannot add Venmo with Affirm!!")
                        ProviderType.BrainTree -> GetNonce(
                            container,
                            provider,
                            PaymentInputMethod.Braintree.Venmo
                        )
                        ProviderType.Razorpay -> error("Cannot add Venmo with Razorpay!!")
                        ProviderType.Unknown -> error("Cannot add Venmo with Unknown!!")
                        ProviderType.Adyen -> error("Venmo not integrated with Adyen!!")
                    }
                }
                input == PreCheckoutInput.UserInput.ContinueToPaymentClick -> {
                    // Offers are always treated as editable; orders are editable unless shipping
                    // explicitly reports canEdit false, so a null shipping or a null canEdit both
                    // count as editable.
                    val canEdit = when(val presentation = container.presentation) {
                        is OfferPresentation -> true
                        is OrderPresentation -> presentation.shipping?.canEdit ?: true
                        else -> true
                    }

                    if (canEdit) {
                        // A null selected payment means that, once the address posts under the V1
                        // flow, HandleAddress continues to AddCardPayment instead of
                        // InformationAdded.
                        HandleAddress(container, null, AddressState.Validate)
                    } else {
                        //skipping address add because it can't be edited
                        AddCardPayment(container)
                    }
                }
                else -> ignoreAndLogInput(this, input)
            }
        }

        /**
         * Returns 0 as the Parcelable contract requires when the parcel holds no file descriptors;
         * the other states that override it do the same.
         */
        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Waits for the caller to report Loading; providerType is kept on this state only, while
     * method is the one value carried into RetrievingNonce.
     */
    @Parcelize
    data class GetNonce(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val providerType: ProviderType,
        val method: PaymentInputMethod
    ) : PreCheckoutState {

        override fun plus(input: PreCheckoutInput): PreCheckoutState = when {
            input is PreCheckoutInput.SystemInput.Loading -> RetrievingNonce(container, method)
            else -> ignoreAndLogInput(this, input)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    @Parcelize
    data class RetrievingNonce(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val method: PaymentInputMethod
    ) : PreCheckoutState {

        /**
         * Repeated Loading and ProviderInitialized inputs return this same instance, so the
         * provider can report progress several times without a state change.
         */
        override fun plus(input: PreCheckoutInput): PreCheckoutState = when {
            input == PreCheckoutInput.SystemInput.Loading -> this
            input == PreCheckoutInput.SystemInput.ProviderInitialized -> this
            input is PreCheckoutInput.SystemInput.Failed -> NonceFailed(container, input.error)
            // Only Google Pay, PayPal and Venmo nonces are expected here; Affirm, card and
            // Razorpay nonces throw IllegalStateException.
            input is PreCheckoutInput.SystemInput.PaymentNonceData -> when (val nonce = input.nonce) {
                is AffirmNonceModel -> error("We don't handle affirm here!!")
                is CardNonceModel -> error("We don't handle card here!!")
                is GooglePayNonceModel -> {
                    val checkoutData = container.data
                    val shippingAddress = checkoutData.shippingAddress

                    val meta = nonce.meta

                    // The fourth argument is passed as null, and the last pairs the card type with
                    // the last four digits from the nonce meta.
                    val selectedPayment = SelectedGooglePay(
                        nonce.methodType,
                        nonce.providerType,
                        nonce.value,
                        null,
                        nonce.billingAddress,
                        meta.cardType to meta.last4
                    )

                    val nonceShippingAddress = nonce.shippingAddress

                    // Address sources are tried in order: an address already in the checkout data
                    // wins, then one returned with the nonce is posted through HandleAddress,
                    // otherwise the user must enter one. For example, with no checkout address and
                    // a nonce address present, the result is HandleAddress starting in
                    // PostAddress.
                    when {
                        shippingAddress != null -> {
                            // V1 is complete once the payment exists, while MultiShippingMethod
                            // still needs a shipping option chosen before reaching
                            // InformationAdded.
                            when (container.presentation.shippingFlowType) {
                                ShippingFlowType.V1 ->
                                    InformationAdded(container, selectedPayment = selectedPayment)
                                ShippingFlowType.MultiShippingMethod ->
                                    GetShippingOption(container, selectedPayment = selectedPayment)
                            }
                        }
                        nonceShippingAddress != null ->
                            HandleAddress(
                                container,
                                selectedPayment,
                                AddressState.PostAddress(nonceShippingAddress.toPayload())
                            )
                        else -> AddCheckoutAddress(container, selectedPayment)
                    }
                }
                is PayPalNonceModel -> SavePaymentMethod(container, nonce, input.data)
                is RazorpayNonceModel -> error("We cannot handle razorpay here!!")
                is VenmoNonceModel -> SavePaymentMethod(container, nonce, input.data)
                else -> error("We cannot handle ${nonce::class.simpleName} here!!")
            }
            // A cancelled wallet sheet drops the method and returns to Ready with the container
            // unchanged.
            input is PreCheckoutInput.SystemInput.PaymentCancelled -> Ready(container)
            else -> ignoreAndLogInput(this, input)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /*
       For Venmo and PayPal only
    */
    @Parcelize
    data class SavePaymentMethod(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val nonce: PaymentNonceModel,
        val deviceData: String?
    ) : PreCheckoutState {

        /**
         * Only the nonce's shipping address is carried forward; deviceData and the nonce itself
         * are not kept in SavingPaymentMethod.
         */
        override fun plus(input: PreCheckoutInput): PreCheckoutState = when {
            input is PreCheckoutInput.SystemInput.Loading -> SavingPaymentMethod(
                container,
                nonce.shippingAddress
            )
            else -> ignoreAndLogInput(this, input)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    @Parcelize
    data class SavingPaymentMethod(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val shipping: Address?
    ) : PreCheckoutState {

        override fun plus(input: PreCheckoutInput): PreCheckoutState = when {
            input == PreCheckoutInput.SystemInput.Loading -> this
            input is PreCheckoutInput.SystemInput.PaymentSaved -> {
                // The saved method from the input becomes the SelectedPayment that every branch
                // below hands on.
                val payment = input.method.toSelectedPayment()
                when {
                    //shipping flow
                    container.data.shippingAddress != null -> {
                        when (container.presentation.shippingFlowType) {
                            ShippingFlowType.V1 -> {
                                val meta = container.meta

                                val paymentMethods = meta.paymentMethods

                                // Precondition: meta must list no payment methods, otherwise
                                // require throws IllegalArgumentException; inserting at index 0
                                // therefore leaves a list of exactly the new method.
                                require(paymentMethods.isEmpty()) { "Why are we here if we have payment??" }

                                val newMethod = input.method

                                val newMethods =
                                    paymentMethods.toMutableList().also { it.add(0, newMethod) }

                                // The meta copy is placed on a container copy, so InformationAdded
                                // sees the saved method while the old container stays as it was.
                                val newMeta = meta.copy(paymentMethods = newMethods)

                                InformationAdded(
                                    container.copy(meta = newMeta),
                                    selectedPayment = payment
                                )
                            }
                            // Under MultiShippingMethod the container is passed on without the new
                            // method added to meta.
                            ShippingFlowType.MultiShippingMethod ->
                                GetShippingOption(container, selectedPayment = payment)
                        }
                    }
                    // With no checkout address and no address from the nonce, the user fills the
                    // address form; otherwise the nonce address is posted.
                    shipping == null -> {
                        AddCheckoutAddress(container, payment)
                    }
                    else -> HandleAddress(
                        container,
                        payment,
                        AddressState.PostAddress(shipping.toPayload())
                    )
                }
            }
            // A save failure reuses NonceFailed, so it is shown and dismissed the same way as a
            // failed wallet step.
            input is PreCheckoutInput.SystemInput.Failed -> NonceFailed(
                container,
                input.error
            )
            else -> ignoreAndLogInput(this, input)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    @Parcelize
    data class NonceFailed(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val error: ErrorModel
    ) : PreCheckoutState {

        override fun plus(input: PreCheckoutInput): PreCheckoutState {
            return when {
                // Any DialogClick returns to Ready, whatever its type, and the error is discarded.
                input is PreCheckoutInput.UserInput.DialogClick -> Ready(container)
                else -> ignoreAndLogInput(this, input)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Wraps the AddressState child machine: inputs are forwarded to childState and the child's
     * result is mapped back to a parent state. selectedPayment is null when address entry began
     * from the continue button rather than from a wallet.
     */
    @Parcelize
    data class HandleAddress(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val selectedPayment: SelectedPayment?,
        val childState: AddressState
    ) : PreCheckoutState {

        override fun plus(input: PreCheckoutInput): PreCheckoutState {
            val result: AddressState = when {
                // Only InputForAddress and DialogClick reach the child, with DialogClick rewrapped
                // as AddressInput.DialogClick of the same type; anything else goes to
                // ignoreAndLogInput with childState so the result is still an AddressState.
                input is PreCheckoutInput.SystemInput.InputForAddress -> childState + input.childInput
                input is PreCheckoutInput.UserInput.DialogClick -> childState + AddressInput.DialogClick(
                    input.type
                )
                else -> ignoreAndLogInput(childState, input)
            }

            return when {
                // A child that returns to its Ready state ends the address step and returns the
                // parent to Ready, dropping any selected payment.
                result == AddressState.Ready -> Ready(container)
                // On a failed post with a payment, V1 finishes with the old container while
                // MultiShippingMethod reopens the address form flagged with
                // showPaymentAddressError; without a payment the failed child state is kept for
                // retry.
                result is AddressState.PostFailed ->
                    when (container.presentation.shippingFlowType) {
                        ShippingFlowType.V1 -> if (selectedPayment != null) {
                            InformationAdded(container, selectedPayment)
                        } else {
                            HandleAddress(container, selectedPayment, result)
                        }
                        ShippingFlowType.MultiShippingMethod -> if (selectedPayment != null) {
                            AddCheckoutAddress(container, selectedPayment, showPaymentAddressError = true)
                        } else {
                            HandleAddress(container, selectedPayment, result)
                        }
                    }
                result is AddressState.AddressPosted -> {
                    // Only data is taken from the child's container; meta and presentation stay as
                    // they were.
                    val newContainer = container.copy(data = result.container.data)
                    when (container.presentation.shippingFlowType) {
                        ShippingFlowType.V1 ->
                            if (selectedPayment != null) {
                                InformationAdded(newContainer, selectedPayment)
                            } else {
                                AddCardPayment(newContainer)
                            }
                        ShippingFlowType.MultiShippingMethod -> {
                            GetShippingOption(newContainer, selectedPayment)
                        }
                    }
                }
                else -> HandleAddress(container, selectedPayment, result)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Waits for the caller to report that the address form opened; showPaymentAddressError is not
     * carried into AwaitingCheckoutAddress, so it lives only on this state.
     */
    @Parcelize
    data class AddCheckoutAddress(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val selectedPayment: SelectedPayment,
        val showPaymentAddressError: Boolean = false,
    ) : PreCheckoutState {

        override fun plus(input: PreCheckoutInput): PreCheckoutState {
            return when (input) {
                is PreCheckoutInput.SystemInput.CheckoutAddressFormOpened ->
                    AwaitingCheckoutAddress(container, selectedPayment)
                else -> ignoreAndLogInput(this, input)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    @Parcelize
    data class AwaitingCheckoutAddress(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val selectedPayment: SelectedPayment,
    ) : PreCheckoutState {

        override fun plus(input: PreCheckoutInput): PreCheckoutState {
            return when {
                // Cancelling the form returns to Ready and drops the selected payment.
                input == PreCheckoutInput.UserInput.CheckoutAddressCancelled -> Ready(container)
                input is PreCheckoutInput.UserInput.CheckoutAddressAdded ->
                    when (container.presentation.shippingFlowType) {
                        // Both flows take the new checkout data from the input; MultiShippingMethod
                        // passes it into GetShippingOption.
                        ShippingFlowType.V1 -> InformationAdded(
                            container.copy(data = input.checkoutData),
                            selectedPayment
                        )
                        ShippingFlowType.MultiShippingMethod -> GetShippingOption(
                            container.copy(data = input.checkoutData),
                            selectedPayment
                        )
                    }
                else -> ignoreAndLogInput(this, input)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Has no describeContents override of its own, unlike most states; selectedPayment is null
     * when reached from HandleAddress without a payment.
     */
    @Parcelize
    data class GetShippingOption(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val selectedPayment: SelectedPayment?,
    ) : PreCheckoutState {

        override fun plus(input: PreCheckoutInput): PreCheckoutState {
            return when {
                input is PreCheckoutInput.SystemInput.ShippingOptionOpened ->
                    AwaitingShippingOptionResult(container, selectedPayment)
                else -> ignoreAndLogInput(this, input)
            }
        }

    }

    @Parcelize
    data class AwaitingShippingOptionResult(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val selectedPayment: SelectedPayment?,
    ) : PreCheckoutState {

        override fun plus(input: PreCheckoutInput): PreCheckoutState {
            return when {
                input is PreCheckoutInput.UserInput.ShippingOptionSelected -> {
                    // The chosen option arrives as new checkout data; with a payment the flow
                    // completes, without one it moves to card entry, e.g. HandleAddress with a
                    // null payment, then an option, then AddCardPayment.
                    val newContainer = container.copy(data = input.checkoutData)
                    selectedPayment?.let { InformationAdded(newContainer, it) }
                        ?: AddCardPayment(newContainer)
                }
                // Cancelling option selection returns to Ready and drops the selected payment.
                input is PreCheckoutInput.UserInput.CancelShippingOptionSelection -> Ready(container)
                else -> ignoreAndLogInput(this, input)
            }
        }

    }

    @Parcelize
    data class AddCardPayment(override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>) :
        PreCheckoutState {

        override fun plus(input: PreCheckoutInput): PreCheckoutState {
            return when {
                // Waits for the card screen to open before accepting a result.
                input is PreCheckoutInput.SystemInput.PaymentOpened -> AwaitingCardPaymentResult(
                    container
                )
                else -> ignoreAndLogInput(this, input)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    @Parcelize
    data class AwaitingCardPaymentResult(override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>) :
        PreCheckoutState {

        override fun plus(input: PreCheckoutInput): PreCheckoutState {
            return when {
                // This is the user-side PaymentCancelled, separate from the system-side
                // PaymentCancelled handled in RetrievingNonce.
                input == PreCheckoutInput.UserInput.PaymentCancelled -> Ready(container)
                input is PreCheckoutInput.UserInput.PaymentSaved -> {
                    val meta = container.meta

                    val paymentMethods = meta.paymentMethods
                    // Same precondition as in SavingPaymentMethod: a card is only added when meta
                    // holds no methods, and it is inserted as the single entry.
                    require(paymentMethods.isEmpty()) { "Why are we here if we have payment??" }

                    val newMethod = input.method

                    val newMethods =
                        paymentMethods.toMutableList().also { it.add(0, newMethod) }

                    val newMeta = meta.copy(paymentMethods = newMethods)

                    InformationAdded(
                        container.copy(meta = newMeta),
                        newMethod.toSelectedPayment()
                    )
                }
                else -> ignoreAndLogInput(this, input)
            }
        }

    }

    /**
     * Terminal state: plus sends every input to ignoreAndLogInput, so the caller reads container
     * and selectedPayment from here.
     */
    @Parcelize
    data class InformationAdded(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        val selectedPayment: SelectedPayment
    ) : PreCheckoutState {

        override fun plus(input: PreCheckoutInput): PreCheckoutState = ignoreAndLogInput(this, input)

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Every state exposes the container, so a caller can read checkout data without matching on
     * the concrete state.
     */
    val container: CheckoutContainer<CheckoutData, CheckoutPresentation>
    /**
     * Transition function used as state + input; implementations return either a new state, this,
     * or the result of ignoreAndLogInput.
     */
    operator fun plus(input: PreCheckoutInput): PreCheckoutState

}
