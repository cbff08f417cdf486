/*
 * The add-payment flow: the page that adds a payment method of the mode's type opens, and the flow
 * ends with the saved method's id, or without one when the page is closed.
 */
package com.dravador.payment.v2

import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import kotlinx.parcelize.Parcelize

sealed interface AddPaymentInput : CommerceInput {
    object Close : AddPaymentInput

    data class PaymentSaved(val paymentInfoId: String) : AddPaymentInput
}

sealed interface AddPaymentState : CommerceState<AddPaymentInput> {

    override fun plus(input: AddPaymentInput): AddPaymentState

    @Parcelize
    data class OpenAddPayment(
        val methodType: MethodType,
        val providerType: ProviderType,
        val processingDomain: String
    ) : AddPaymentState {
        override fun plus(input: AddPaymentInput): AddPaymentState = when (input) {
            AddPaymentInput.Close -> Exit
            is AddPaymentInput.PaymentSaved -> PaymentAdded(input.paymentInfoId)
        }
    }

    @Parcelize
    data class PaymentAdded(val paymentInfoId: String) : AddPaymentState {
        override fun plus(input: AddPaymentInput): AddPaymentState = ignoreAndLogInput(this, input)
    }

    @Parcelize
    object Exit : AddPaymentState {
        override fun plus(input: AddPaymentInput): AddPaymentState = ignoreAndLogInput(this, input)
    }
}

internal fun addPaymentReducer(state: AddPaymentState, input: AddPaymentInput): AddPaymentState =
    state + input
