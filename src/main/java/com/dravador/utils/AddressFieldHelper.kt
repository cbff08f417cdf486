package com.dravador.utils

import com.dravador.models.i18n.AddressFieldStatus

/**
 * Checks an address field against its status. An optional field that is left empty passes without
 * running the validator. A null status always passes.
 */
fun AddressFieldStatus?.isValid(enteredString: String?, validator: () -> Boolean): Boolean {
    return when(this) {
        AddressFieldStatus.OPTIONAL -> if(enteredString.isNullOrEmpty()) true else validator()
        AddressFieldStatus.REQUIRED  -> validator()
        null -> true
    }
}
