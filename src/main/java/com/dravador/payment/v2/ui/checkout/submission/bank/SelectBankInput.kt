/*
 * Events for the bank picker. User inputs come from search and row taps. System inputs report
 * loading, loaded banks or failure.
 */
package com.dravador.payment.v2.ui.checkout.submission.bank

import com.dravador.core.ErrorModel

sealed interface SelectBankInput {

    sealed interface UserInput : SelectBankInput {
        class SearchKeyword(val search: String?) : UserInput
        /**
         * position is an adapter index, not a bank id.
         */
        class OnBankPressed(val position: Int) : UserInput
    }

    sealed interface SystemInput : SelectBankInput {
        class Success(val banks: List<BankItem>) : SystemInput
        object Loading : SystemInput
        class Failed(val error: ErrorModel) : SystemInput
    }

}
