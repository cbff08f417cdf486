package com.dravador.address.my.address

import com.dravador.app.R
import com.dravador.core.string.StringResOnly
import com.dravador.models.address.Address

// my address screen data or UI state
sealed class MyAddressUiData {

    // initial state before any address data is available
    object Init : MyAddressUiData()

    /**
     * Loaded state: each address may be null and has its own optional empty message; defaults give
     * a "change" label and hidden selection.
     */
    data class Data (
        val shippingAddress: Address?,
        val returnAddress: Address?,
        val shippingEmptyMessage: StringResOnly?,
        val returnEmptyMessage: StringResOnly?,
        val noAddressInServer: Boolean,

        val actionButtonLabel: StringResOnly = StringResOnly(R.string.change),
        val hideSelection: Boolean = true
    ): MyAddressUiData()
}
