/*
 * Names the address form's text fields for their length rule, and gives each one's least length
 * for a country: one character where the country's shipping address layout requires the field,
 * none where it is optional or absent (the field validators accept an empty value then).
 */
package com.dravador.address.form

import com.dravador.models.i18n.AddressFieldStatus
import com.dravador.models.i18n.Country

const val FIELD_NAME = "name"
const val FIELD_STREET_1 = "street1"
const val FIELD_STREET_2 = "street2"
const val FIELD_CITY = "city"
const val FIELD_STATE = "state"

/**
 * Passed to AddressFormFieldTextValidator as its minLength. An unknown field name throws
 * IllegalArgumentException.
 */
fun Country.maxLength(field: String): Int {
    val status = with(shippingAddressFields) {
        when (field) {
            FIELD_NAME -> name
            FIELD_STREET_1 -> street1
            FIELD_STREET_2 -> street2
            FIELD_CITY -> city
            FIELD_STATE -> state
            else -> throw IllegalArgumentException("No address field $field")
        }
    }
    return if (status == AddressFieldStatus.REQUIRED) 1 else 0
}
