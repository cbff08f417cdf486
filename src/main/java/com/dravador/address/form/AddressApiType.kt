/*
 * Which default an address is saved as: the shipping (ship-from) address, the return address,
 * or both. Address forms and pickers carry it so the request marks the address accordingly.
 */
package com.dravador.address.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressApiType(
    val isShipping: Boolean,
    val isReturn: Boolean
) : Parcelable {
    companion object {
        fun forShipping() = AddressApiType(isShipping = true, isReturn = false)

        fun forReturn() = AddressApiType(isShipping = false, isReturn = true)
    }
}
