/*
 * Holds the address screen's state: Init before loading, then Data with optional shipping and
 * return addresses and their empty-state messages.
 */
package com.dravador.my.address

import com.dravador.core.string.StringResOnly
import com.dravador.models.address.Address
import com.dravador.resources.R

sealed class MyAddressUiData {
    object Init : MyAddressUiData()
    /**
     * Unless a caller overrides them, the button label is the change string and selection stays
     * hidden.
     */
    data class Data(
        val shippingAddress: Address?,
        val returnAddress: Address?,
        val shippingEmptyMessage: StringResOnly?,
        val returnEmptyMessage: StringResOnly?,
        val noAddressInServer: Boolean,
        val actionButtonLabel: StringResOnly = StringResOnly(R.string.change),
        val hideSelection: Boolean = true
    ) : MyAddressUiData()
}
