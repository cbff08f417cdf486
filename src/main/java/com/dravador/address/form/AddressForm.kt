/*
 * Defines eight string constants for address form fields, each constant's value spelled the same
 * as its own name.
 */
package com.dravador.address.form

object AddressForm {

    const val KEY_FULL_NAME = "KEY_FULL_NAME"
    const val KEY_STREET_1 = "KEY_STREET_1"
    const val KEY_STREET_2 = "KEY_STREET_2"
    const val KEY_CITY = "KEY_CITY"
    const val KEY_STATE = "KEY_STATE"
    const val KEY_ZIP = "KEY_ZIP"
    const val KEY_COUNTRY = "KEY_COUNTRY"
    const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
}
