/*
 * Converts between the checkout wire address (CheckoutAddressJson, which carries the state and
 * country as codes) and the domain Address and BillingAddress. Codes are resolved against the I18n
 * data; a state code the country does not list is kept as a State with that code as its name.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.models.address.Address
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.I18n
import com.dravador.models.i18n.State
import com.dravador.models.i18n.getCountry
import com.dravador.models.i18n.getStateOrNull
import com.dravador.models.payment.BillingAddress

private fun Country.resolveState(code: String): State = getStateOrNull(code) ?: State(code, code)

fun toAddress(address: CheckoutAddressJson, i18n: I18n): Address {
    val country = i18n.getCountry(address.country)
    return Address(
        id = address.id,
        name = address.name.orEmpty(),
        street = address.street.orEmpty(),
        street2 = address.street2,
        city = address.city.orEmpty(),
        state = country.resolveState(address.state.orEmpty()),
        zip = address.zip.orEmpty(),
        phone = address.phone,
        type = null,
        country = country
    )
}

@JvmName("checkoutAddressToAddress")
fun CheckoutAddressJson.toAddress(i18n: I18n): Address = toAddress(address = this, i18n = i18n)

fun toCheckoutAddress(address: Address?): CheckoutAddressJson? = address?.let {
    CheckoutAddressJson(
        id = it.id,
        name = it.name,
        street = it.street,
        street2 = it.street2,
        city = it.city,
        state = it.state.code,
        zip = it.zip,
        phone = it.phone,
        country = it.country.countryCode
    )
}

@JvmName("addressToCheckoutAddress")
fun Address?.toCheckoutAddress(): CheckoutAddressJson? = toCheckoutAddress(address = this)

fun CheckoutAddressJson.toBillingAddress(i18n: I18n): BillingAddress {
    val country = i18n.getCountry(country)
    return BillingAddress(
        street = street,
        extendedStreet = street2,
        city = city,
        state = state?.let { country.resolveState(it) },
        zipCode = zip,
        phone = phone,
        recipientName = name,
        country = country
    )
}

fun BillingAddress.toCheckoutAddress(): CheckoutAddressJson = CheckoutAddressJson(
    id = null,
    name = recipientName,
    street = street,
    street2 = extendedStreet,
    city = city,
    state = state?.code,
    zip = zipCode,
    phone = phone,
    country = country.countryCode
)
