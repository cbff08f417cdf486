/*
 * The inputs WebAddPaymentState folds (state + input): what the add-card page, the payment
 * providers and the save call report (system inputs), the saved payment method, and what the
 * user does (user inputs). Also lets a state leave an input it does not expect: it is logged and
 * the state stays.
 */
package com.dravador.payment.v2.ui.add

import com.dravador.core.ErrorModel
import com.dravador.models.payment.method.PaymentMethod
import com.dravador.payment.v2.method.ThreeDSData
import com.dravador.payment.v2.model.PaymentNonceModel
import com.dravador.ui.fragments.base.DialogInteractionType

sealed interface WebAddPaymentInput {

    /** The method the server saved. */
    data class PaymentSaved(val method: PaymentMethod) : WebAddPaymentInput

    sealed interface SystemInput : WebAddPaymentInput {
        object AddCardOpened : SystemInput

        object Loading : SystemInput

        object ProviderInitialized : SystemInput

        data class Failed(val error: ErrorModel) : SystemInput

        data class NonceSuccess(
            val nonce: PaymentNonceModel,
            val data: String?,
            val paymentAdditionalInfo: String?
        ) : SystemInput

        object NonceCancelled : SystemInput

        data class ThreeDsError(val data: ThreeDSData) : SystemInput

        object ThreeDsStarted : SystemInput

        data class ThreeDsSucceeded(val response: String, val paymentAdditionalInfo: String?) : SystemInput

        data class ThreeDsFailed(val error: ErrorModel) : SystemInput
    }

    sealed interface UserInput : WebAddPaymentInput {
        object AddCardCancelled : UserInput

        data class DialogClick(val type: DialogInteractionType) : UserInput
    }
}

internal fun WebAddPaymentState.ignoreAndLogInput(input: WebAddPaymentInput): WebAddPaymentState =
    com.dravador.payment.v2.ignoreAndLogInput(this, input)
