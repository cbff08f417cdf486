/*
 * Bank rows and loading text to show, each null when absent.
 */
package com.dravador.payment.v2.ui.checkout.submission.bank

import com.dravador.core.string.StringResOnly

data class SelectBankUiData(
    val bankItems: List<BankUiItem>? = null,
    val loadingText: StringResOnly? = null,
)
