/*
 * The manage-payments flow: the payments screen opens in manage mode, and the flow ends when the
 * screen is closed.
 */
package com.dravador.payment.v2

import com.dravador.my.payment.MyPaymentsMode
import kotlinx.parcelize.Parcelize

/**
 * Close is the only input, and the reducer folds it into the state through plus. OpenMyPayments
 * and AwaitingMyPaymentResult both move to Exit on Close. Exit logs any later input and stays as
 * it is.
 */
sealed interface MyPaymentManageInput : CommerceInput {
    object Close : MyPaymentManageInput
}

sealed interface MyPaymentManageState : CommerceState<MyPaymentManageInput> {

    /**
     * Narrows plus to this sealed type, so the reducer gets a MyPaymentManageState back without a
     * cast.
     */
    override fun plus(input: MyPaymentManageInput): MyPaymentManageState

    @Parcelize
    data class OpenMyPayments(val mode: MyPaymentsMode) : MyPaymentManageState {
        override fun plus(input: MyPaymentManageInput): MyPaymentManageState = when (input) {
            MyPaymentManageInput.Close -> Exit
        }
    }

    @Parcelize
    object AwaitingMyPaymentResult : MyPaymentManageState {
        override fun plus(input: MyPaymentManageInput): MyPaymentManageState = when (input) {
            MyPaymentManageInput.Close -> Exit
        }
    }

    @Parcelize
    object Exit : MyPaymentManageState {
        /**
         * A Close that arrives after the flow has ended is logged and leaves Exit in place.
         */
        override fun plus(input: MyPaymentManageInput): MyPaymentManageState = ignoreAndLogInput(this, input)
    }
}

internal fun myPaymentManageReducer(
    state: MyPaymentManageState,
    input: MyPaymentManageInput
): MyPaymentManageState = state + input
