/*
 * Translates payment provider events into checkout system inputs, so the checkout reducer only
 * sees its own input type. emit maps each event and passes the mapped input straight to the
 * wrapped collector. Provider results are handed to result, which unwraps BrainTree, Affirm and
 * Adyen outcomes. Events that belong to other screens are not mapped: emit throws
 * IllegalStateException, which propagates out of whoever is collecting the upstream flow.
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.payment.v2.PaymentEvent
import com.dravador.payment.v2.PaymentEvent.Delete
import com.dravador.payment.v2.PaymentEvent.Init
import com.dravador.payment.v2.PaymentEvent.Result
import com.dravador.payment.v2.PaymentEvent.Save
import com.dravador.payment.v2.PaymentEvent.ThreeDs
import com.dravador.payment.v2.PaymentEvent.Update
import com.dravador.payment.v2.provider.results.ProviderResult
import com.dravador.payment.v2.provider.results.ProviderResult.Adyen
import com.dravador.payment.v2.provider.results.ProviderResult.Affirm
import com.dravador.payment.v2.provider.results.ProviderResult.Affirm.Checkout
import com.dravador.payment.v2.provider.results.ProviderResult.BrainTree
import com.dravador.payment.v2.provider.results.ProviderResult.BrainTree.DeviceData
import com.dravador.payment.v2.provider.results.ProviderResult.BrainTree.Nonce
import com.dravador.payment.v2.provider.results.ProviderResult.Razorpay
import com.dravador.payment.v2.provider.results.ProviderResult.UnsupportedProvider
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentEventCollector(
    private val collector: FlowCollector<CheckoutInput.SystemInput>
) : FlowCollector<PaymentEvent> {

    override suspend fun emit(value: PaymentEvent) {
        // The when is an expression with no else branch, so it must cover every PaymentEvent case
        // to compile. Delete, Save, Update and a ThreeDsError all throw instead of emitting, while
        // a token fetch failure becomes ThreeDsFailed.
        collector.emit(
            when (value) {
                is Init ->
                    when (value) {
                        // Provider setup finishing becomes ProviderInitialized. Its loading and
                        // failure states reuse the same SubmitLoading and SubmitFailed inputs that
                        // provider results produce, so the reducer cannot tell the two sources
                        // apart.
                        Init.Success ->
                            CheckoutInput.SystemInput.ProviderInitialized
                        is Init.Loading ->
                            CheckoutInput.SystemInput.SubmitLoading
                        is Init.Failed ->
                            CheckoutInput.SystemInput.SubmitFailed(value.error)
                    }

                is Result ->
                    result(value)

                is Delete ->
                    throw IllegalStateException("We cannot delete on this page!!")
                is Save ->
                    throw IllegalStateException("We cannot save on this page!!")
                is Update ->
                    throw IllegalStateException("We cannot update on this page!!")
                is ThreeDs ->
                    when (value) {
                        is ThreeDs.TokenFetchFailed ->
                            CheckoutInput.SystemInput.ThreeDsFailed(value.errorModel)

                        is ThreeDs.ThreeDsError ->
                            throw IllegalStateException("$value - This Event is required only in Card Form")
                    }
            }
        )
    }

    /**
     * Unwraps the provider result nested in a Result event. Failures to get a nonce or device data
     * become SubmitFailed, and both BrainTree and Adyen cancellation become PaymentCancelled.
     * Affirm keeps its own AffirmCancelled and AffirmFailed inputs.
     */
    private fun result(value: Result): CheckoutInput.SystemInput {
        return when (val result = value.value) {
            is BrainTree ->
                when (result) {
                    is Nonce ->
                        when (result) {
                            is Nonce.Failed ->
                                CheckoutInput.SystemInput.SubmitFailed(result.error)

                            is Nonce.Success ->
                                CheckoutInput.SystemInput.PaymentNonceSuccess(result.nonce, result.data)

                            is Nonce.Cancelled ->
                                CheckoutInput.SystemInput.PaymentCancelled
                        }

                    is DeviceData ->
                        when (result) {
                            is DeviceData.Data ->
                                CheckoutInput.SystemInput.PaymentDeviceDataSuccess(result.value)
                            is DeviceData.Failed ->
                                CheckoutInput.SystemInput.SubmitFailed(result.error)
                        }
                }
            is Affirm ->
                when (result) {
                    is Checkout ->
                        when (result) {
                            // Only BrainTree passes extra data with its nonce; Affirm and Adyen
                            // successes build PaymentNonceSuccess with null as the second
                            // argument.
                            Checkout.Cancelled ->
                                CheckoutInput.SystemInput.AffirmCancelled
                            is Checkout.Failed ->
                                CheckoutInput.SystemInput.AffirmFailed(result.error)
                            is Checkout.Success ->
                                CheckoutInput.SystemInput.PaymentNonceSuccess(result.nonce, null)
                        }
                }
            is Razorpay ->
                throw IllegalStateException("We cannot handle razorpay here!!")
            // A provider still loading reports the same SubmitLoading as Init.Loading.
            ProviderResult.Loading ->
                CheckoutInput.SystemInput.SubmitLoading
            // Like Razorpay above, unsupported providers throw IllegalStateException instead of
            // emitting.
            UnsupportedProvider ->
                throw IllegalStateException("Unsupported provider")
            is Adyen ->
                when (result) {
                    is Adyen.Nonce.Failed ->
                        CheckoutInput.SystemInput.SubmitFailed(result.error)
                    is Adyen.Nonce.Success ->
                        CheckoutInput.SystemInput.PaymentNonceSuccess(result.nonce, null)
                    // Adyen results mix nonce and 3DS outcomes; a 3DS success passes its
                    // paymentResponseData on as ThreeDsSucceeded.
                    Adyen.Nonce.Cancelled ->
                        CheckoutInput.SystemInput.PaymentCancelled
                    is Adyen.ThreeDsResult.Failed ->
                        CheckoutInput.SystemInput.ThreeDsFailed(result.error)
                    is Adyen.ThreeDsResult.Success ->
                        CheckoutInput.SystemInput.ThreeDsSucceeded(result.paymentResponseData)
                }
        }
    }
}
