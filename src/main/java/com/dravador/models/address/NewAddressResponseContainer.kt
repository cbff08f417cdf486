/*
 * The server's envelope around a new address's id.
 */
package com.dravador.models.address

data class NewAddressResponseContainer(
    val data: NewAddressResponse
)
