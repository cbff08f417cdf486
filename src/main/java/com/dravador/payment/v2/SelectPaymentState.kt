/*
 * The select-payment flow: the payments screen opens in select mode, and the flow ends with the
 * method the user picked, or without one when the screen is closed.
 */
package com.dravador.payment.v2

import com.dravador.my.payment.MyPaymentsMode
import com.dravador.payment.v2.method.SelectedPayment
import kotlinx.parcelize.Parcelize

/**
 * The reducer folds each input into the state through plus. From OpenSelectPayment or
 * AwaitingSelectPaymentResult, Close moves to Exit, and UserSelectedPayment moves to
 * UserSelectionReceived, which holds the chosen method. Those two end states log any later input
 * and keep themselves.
 */
sealed interface SelectPaymentInput : CommerceInput {
    object Close : SelectPaymentInput

    /**
     * Carries the method picked on the payments screen into UserSelectionReceived.
     */
    data class UserSelectedPayment(val selectedPayment: SelectedPayment) : SelectPaymentInput
}

sealed interface SelectPaymentState : CommerceState<SelectPaymentInput> {

    /**
     * Narrows plus so each state's override returns a SelectPaymentState.
     */
    override fun plus(input: SelectPaymentInput): SelectPaymentState

    @Parcelize
    data class OpenSelectPayment(val mode: MyPaymentsMode) : SelectPaymentState {
        override fun plus(input: SelectPaymentInput): SelectPaymentState = when (input) {
            SelectPaymentInput.Close -> Exit
            is SelectPaymentInput.UserSelectedPayment -> UserSelectionReceived(input.selectedPayment)
        }
    }

    @Parcelize
    object AwaitingSelectPaymentResult : SelectPaymentState {
        override fun plus(input: SelectPaymentInput): SelectPaymentState = when (input) {
            SelectPaymentInput.Close -> Exit
            is SelectPaymentInput.UserSelectedPayment -> UserSelectionReceived(input.selectedPayment)
        }
    }

    /**
     * Holds the picked method as the flow's end state. A second selection after it is logged and
     * dropped, so the first pick stands.
     */
    @Parcelize
    data class UserSelectionReceived(val selectedPayment: SelectedPayment) : SelectPaymentState {
        override fun plus(input: SelectPaymentInput): SelectPaymentState = ignoreAndLogInput(this, input)
    }

    @Parcelize
    object Exit : SelectPaymentState {
        override fun plus(input: SelectPaymentInput): SelectPaymentState = ignoreAndLogInput(this, input)
    }
}

internal fun selectPaymentReducer(state: SelectPaymentState, input: SelectPaymentInput): SelectPaymentState =
    state + input
