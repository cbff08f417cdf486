/*
 * Models a bank list as section header markers plus entries that wrap a Bank.
 */
package com.dravador.payment.v2.ui.checkout.submission.bank

import com.dravador.models.payment.bank.Bank

sealed interface BankItem {
    object PopularHeader : BankItem
    object OtherBanksHeader : BankItem
    data class Item(val bank: Bank) : BankItem
}
