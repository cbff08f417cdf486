/*
 * Models every outcome a payment provider flow can report as one sealed hierarchy, grouped by
 * provider and then by step, so a `when` over any level must handle every case the compiler knows.
 * Loading and UnsupportedProvider sit at the top level and belong to no single provider. Data
 * classes carry the nonce or error for a step, while objects stand for cases with no payload and
 * are each one shared instance.
 */
package com.dravador.payment.v2.provider.results

import com.dravador.core.ErrorModel
import com.dravador.models.payment.method.MethodType
import com.dravador.network.payload.razorpay.RazorpayPayload
import com.dravador.payment.v2.model.PaymentNonceModel
import com.dravador.payment.v2.model.RazorpayNonceModel

sealed interface ProviderResult {

   object Loading: ProviderResult

    sealed interface BrainTree : ProviderResult {

        sealed interface Nonce : BrainTree {

            data class Success(
                val nonce: PaymentNonceModel,
                val data: String
            ) : Nonce

            data class Failed(
                val methodType: MethodType,
                val error: ErrorModel
            ) : Nonce

            /**
             * Has the same fields as Failed, so only the branch matched, not the field values,
             * tells a user cancellation apart from a failure.
             */
            data class Cancelled(
                val methodType: MethodType,
                val error: ErrorModel
            ) : Nonce
        }

        sealed interface DeviceData : BrainTree {

            data class Data(
                val value: String
            ) : DeviceData

            data class Failed(val error: ErrorModel) : DeviceData
        }
    }

    sealed interface Adyen : ProviderResult {

        sealed interface Nonce : Adyen {
            /**
             * paymentAdditionalInfo defaults to null, so callers without extra info can build
             * Success from the nonce alone.
             */
            data class Success(
                val nonce: PaymentNonceModel,
                val paymentAdditionalInfo: String? = null
            ) : Nonce

            object Cancelled : Nonce

            data class Failed(val error: ErrorModel) : Nonce
        }

        sealed interface ThreeDsResult : Adyen {
            data class Success(
                val paymentResponseData: String,
                val paymentAdditionalData: String?
            ) : ThreeDsResult

            data class Failed(val error: ErrorModel) : ThreeDsResult
        }
    }

    sealed interface Affirm : ProviderResult {
        sealed interface Checkout : Affirm {
            data class Success(val nonce: PaymentNonceModel) : Checkout

            object Cancelled : Checkout

            data class Failed(val error: ErrorModel) : Checkout
        }
    }

    sealed interface Razorpay : ProviderResult {
        sealed interface Checkout : Razorpay {
            object Submitting : Checkout

            data class Success(val nonce: RazorpayNonceModel) : Checkout

            /**
             * errorReason and payload are nullable, so a failure can be reported with only an
             * ErrorModel.
             */
            data class Failed(
                val error: ErrorModel,
                val errorReason: String?,
                val payload: RazorpayPayload?
            ) : Checkout
        }
    }

    object UnsupportedProvider: ProviderResult {
        /**
         * Created once when the object is first used, so every reference to UnsupportedProvider
         * shares this one exception instance.
         */
        val exception = UnsupportedProviderException()
    }
}
