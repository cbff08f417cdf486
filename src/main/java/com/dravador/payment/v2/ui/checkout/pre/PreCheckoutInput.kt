/*
 * The inputs PreCheckoutState folds: what the payment providers and the address step report
 * (system inputs) and what the user does on the pre-checkout screen and the screens it opens
 * (user inputs).
 */
package com.dravador.payment.v2.ui.checkout.pre

import com.dravador.core.ErrorModel
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.payment.method.PaymentMethod
import com.dravador.payment.v2.model.PaymentNonceModel
import com.dravador.payment.v2.ui.address.AddressInput
import com.dravador.ui.fragments.base.DialogInteractionType

sealed interface PreCheckoutInput {

    sealed interface SystemInput : PreCheckoutInput {
        object Loading : SystemInput

        object ProviderInitialized : SystemInput

        data class Failed(val error: ErrorModel) : SystemInput

        /** A wallet's nonce, with the device data collected with it, if any. */
        data class PaymentNonceData(val nonce: PaymentNonceModel, val data: String?) : SystemInput

        object PaymentCancelled : SystemInput

        data class PaymentSaved(val method: PaymentMethod) : SystemInput

        /** An input for the address step that runs inside pre-checkout. */
        data class InputForAddress(val childInput: AddressInput) : SystemInput

        object CheckoutAddressFormOpened : SystemInput

        object ShippingOptionOpened : SystemInput

        object PaymentOpened : SystemInput
    }

    sealed interface UserInput : PreCheckoutInput {
        object GooglePayClick : UserInput

        object PayPalClick : UserInput

        object VenmoClick : UserInput

        object ContinueToPaymentClick : UserInput

        data class DialogClick(val type: DialogInteractionType) : UserInput

        object CheckoutAddressCancelled : UserInput

        data class CheckoutAddressAdded(val checkoutData: CheckoutData) : UserInput

        data class ShippingOptionSelected(val checkoutData: CheckoutData) : UserInput

        object CancelShippingOptionSelection : UserInput

        object PaymentCancelled : UserInput

        data class PaymentSaved(val method: PaymentMethod) : UserInput
    }
}
