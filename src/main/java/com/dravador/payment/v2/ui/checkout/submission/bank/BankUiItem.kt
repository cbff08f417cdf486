/*
 * Display rows: headers carry a string resource, and bank rows carry an id, logo URL and name.
 */
package com.dravador.payment.v2.ui.checkout.submission.bank

import com.dravador.core.string.StringResOnly

sealed interface BankUiItem {

    data class Header(val value: StringResOnly) : BankUiItem
    data class Item(val id: String, val imageUrl: String, val name: String) : BankUiItem

}
