/*
 * Any address (a saved one, one the address checker found, a payment method's billing address) as
 * the payload that address and checkout requests send.
 */
package com.dravador.data.models

import com.dravador.models.address.AddressPayload
import com.dravador.models.address.IAddress

fun IAddress.toPayload(): AddressPayload = AddressPayload(
    id = id,
    name = name,
    street = street,
    street2 = street2,
    city = city,
    state = state,
    zip = zip,
    phone = phone,
    type = type,
    country = country
)
