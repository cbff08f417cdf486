/*
 * The answer to adding an address: the id the server gave the new address.
 */
package com.dravador.models.address

data class NewAddressResponse(
    val addressId: String
)
