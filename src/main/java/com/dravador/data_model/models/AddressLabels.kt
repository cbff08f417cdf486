/*
 * Holds eight non-null strings, one per address field from name through phone.
 */
package com.dravador.data_model.models

data class AddressLabels(
    val name: String,
    val street1: String,
    val street2: String,
    val city: String,
    val state: String,
    val zip: String,
    val country: String,
    val phone: String
)
