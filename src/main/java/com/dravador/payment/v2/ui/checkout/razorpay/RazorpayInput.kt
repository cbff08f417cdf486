/*
 * Defines the closed set of inputs a Razorpay checkout state can receive. Every variant sits under
 * SystemInput and either carries a failure, a submit result or a nonce, or marks a plain step.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.PostCheckoutContainer
import com.dravador.payment.v2.model.RazorpayNonceModel

sealed interface RazorpayInput {
    sealed interface SystemInput :
            RazorpayInput {
        /**
         * Carries the error that onError turns into a PaymentFailed state.
         */
        class Failed(val error: RazorpayErrorModel) : SystemInput
        class SubmitSuccessful(val container: PostCheckoutContainer<out CheckoutData>) : SystemInput
        class NonceRetrieved(val nonce: RazorpayNonceModel) : SystemInput
        object SuccessPageOpened : SystemInput
        object WebViewSet : SystemInput
        object ProviderInitialized : SystemInput
        object Submitting : SystemInput
        object Loading : SystemInput
    }
}
