/*
 * Results the bank selection emits: a chosen bank, or a cancellation carrying no bank.
 */
package com.dravador.payment.v2.ui.checkout.submission.bank

import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.payment.bank.Bank

sealed interface SelectBankUiEvent : UiEvent {
    data class Success(val bank: Bank): SelectBankUiEvent
    object Cancel: SelectBankUiEvent
}
