/*
 * Converts a Braintree postal address into the app's own address model. It looks up the country
 * and state through the i18n store and copies the other address fields across unchanged.
 */
package com.dravador.payment.management.model

import com.braintreepayments.api.models.PostalAddress
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.address.DravadorAddress
import com.dravador.models.i18n.getCountryOrNull
import com.dravador.models.i18n.getState

class BrainTreeAddressUtil (private val i18nStore: I18nStore ) {
    fun toDravaDorAddress(
        address: PostalAddress,
        typeLabel: String
    ): DravadorAddress {
        // The alpha-2 country code is lowercased before the lookup, so the store is always queried
        // in lower case whatever case the code arrives in.
        val country = i18nStore.i18n.getCountryOrNull(address.countryCodeAlpha2.lowercase())
        // The state is looked up only when both the region and the resolved country are present.
        // If either is null, the address gets a null state.
        val state = if (address.region == null || country == null) null else getState(country, address.region!!)
        return DravadorAddress(
            name = address.recipientName,
            street = address.streetAddress,
            street2 = address.extendedAddress,
            city = address.locality,
            state = state,
            zip = address.postalCode,
            phone = address.phoneNumber,
            type = typeLabel,
            country = country
        )
    }
}
