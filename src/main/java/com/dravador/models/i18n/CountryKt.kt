/*
 * Finds a state of a country by its code: getState insists on one, getStateOrNull and
 * lookupState answer null when none matches (lookupState also accepts the state's name).
 */
@file:JvmName("CountryKt")

package com.dravador.models.i18n

import com.dravador.models.address.AddressType

/**
 * An unknown code throws StateNotFoundException.
 */
fun Country.getState(code: String): State = getStateOrNull(code) ?: throw StateNotFoundException(code)

fun Country.getStateOrNull(code: String): State? = states.firstOrNull { it.code == code }

/**
 * For codes kept from older addresses, which may hold the state's display name instead.
 */
fun Country.lookupState(state: String): State? =
    getStateOrNull(state) ?: states.firstOrNull { it.displayName.equals(state, ignoreCase = true) }

/**
 * The same lookups called with the country as an argument; named apart on the JVM so Java keeps
 * calling the extensions as CountryKt.getState(country, code).
 */
@JvmName("getStateOf")
fun getState(country: Country, code: String): State = country.getState(code)

@JvmName("lookupStateOf")
fun lookupState(country: Country, state: String): State? = country.lookupState(state)

/**
 * The field statuses of the country's address form for the given kind of address. A country
 * without billing fields answers null for billing, and callers then treat each field as shown
 * without a status.
 */
fun getAddressFields(country: Country, addressType: AddressType): AddressFields? =
    when (addressType) {
        AddressType.Billing -> country.billingAddressFields
        AddressType.Shipping -> country.shippingAddressFields
    }
