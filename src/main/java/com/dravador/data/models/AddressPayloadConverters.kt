/*
 * Turns the addresses a payment or a checkout form holds into the AddressPayload the commerce
 * calls send: a saved or entered address field for field, and a payment method's billing address
 * with its recipient as the name and type "billing". A billing address carries no id: the server
 * stores it as a new address.
 */
package com.dravador.data.models

import com.dravador.models.address.AddressPayload
import com.dravador.models.address.IAddress
import com.dravador.models.payment.BillingAddress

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

fun BillingAddress.toPayload(): AddressPayload = AddressPayload(
    id = null,
    name = recipientName,
    street = street,
    street2 = extendedStreet,
    city = city,
    state = state,
    zip = zipCode,
    phone = phone,
    type = "billing",
    country = country
)
