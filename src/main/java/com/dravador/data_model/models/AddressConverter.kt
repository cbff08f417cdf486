/*
 * Conversions run between the legacy inner_models Address, the domain Address and CheckerAddress,
 * the IAddress interface and AddressPayload. Converting from the legacy form looks up Country and
 * state objects in the I18nStore from the stored codes. Converting back to it keeps only the state
 * code and the country code. Every conversion into the domain Address or CheckerAddress checks its
 * required fields with requireNotNull, so a null name, street, city, state or zip throws
 * IllegalArgumentException. toAddressPayload copies fields with no checks.
 */
package com.dravador.data_model.models

import com.dravador.data_model.models.inner_models.Address
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.address.AddressCheckerResultStatus
import com.dravador.models.address.AddressPayload
import com.dravador.models.address.CheckerAddress
import com.dravador.models.address.IAddress
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.getCountry
import com.dravador.models.i18n.getState

/**
 * Both addresses go through toCheckerAddress, so a required field missing from either one throws.
 * The status string must be exactly exact_match_found or partial_match_found. Any other value
 * throws IllegalStateException through error, with the raw value in the message.
 */
internal fun AddressCheckerResults.toNew(
        i18nStore: I18nStore
): com.dravador.models.address.AddressCheckerResults = com.dravador.models.address.AddressCheckerResults(
        addressEntered = address_entered.toCheckerAddress(i18nStore),
        addressFound = address_found.toCheckerAddress(i18nStore),
        status = when (status) {
            "exact_match_found" -> AddressCheckerResultStatus.EXACT_MATCH_FOUND
            "partial_match_found" -> AddressCheckerResultStatus.PARTIAL_MATCH_FOUND
            else -> error("Unknown Address Result Status : $status")
        }
)

internal fun Address.toNew(
        i18nStore: I18nStore
): com.dravador.models.address.Address {
    val i18n = i18nStore.i18n
    // A missing country, name, street, city, state or zip throws IllegalArgumentException; the state
    // is looked up within that country's states.
    val country: Country = i18n.getCountry(requireNotNull(this.country))
    return com.dravador.models.address.Address(
            id = id,
            name = requireNotNull(name),
            street = requireNotNull(street),
            street2 = street2,
            city = requireNotNull(city),
            state = country.getState(requireNotNull(state)),
            zip = requireNotNull(zip),
            phone = phone,
            type = type,
            country = country
    )
}

/**
 * Same country and state resolution as toNew, but builds the checker model used for the entered
 * and the found address.
 */
internal fun Address.toCheckerAddress(
        i18nStore: I18nStore
): CheckerAddress {
    val i18n = i18nStore.i18n
    val country: Country = i18n.getCountry(requireNotNull(this.country))
    return CheckerAddress(
            id = id,
            name = requireNotNull(name),
            street = requireNotNull(street),
            street2 = street2,
            city = requireNotNull(city),
            state = country.getState(requireNotNull(state)),
            zip = requireNotNull(zip),
            phone = phone,
            type = type,
            country = country

    )
}

/**
 * Reverses toNew by reducing the state and country objects to their code and countryCode. No id is
 * passed to the legacy Address.
 */
internal fun com.dravador.models.address.Address.toOld(): Address {

    return Address(
            name = name,
            street = street,
            street2 = street2,
            city = city,
            state = state.code,
            zip = zip,
            phone = phone,
            type = type,
            country = country.countryCode
    )
}


/**
 * Only name is checked for null here. A null state stays null through the safe call, and the other
 * fields are copied as they are.
 */
internal fun IAddress.toOld(): Address {
    return Address(
            name = requireNotNull(name),
            street = street,
            street2 = street2,
            city = city,
            state = state?.code,
            zip = zip,
            phone = phone,
            type = type,
            country = country.countryCode
    )
}

/**
 * Unlike toNew, state and country are already resolved objects, so they are passed through without
 * an I18nStore lookup and only the null checks apply.
 */
internal fun IAddress.toAddress(): com.dravador.models.address.Address {
    return com.dravador.models.address.Address(
            id = id,
            name = requireNotNull(name),
            street = requireNotNull(street),
            street2 = street2,
            city = requireNotNull(city),
            state = requireNotNull(state),
            zip = requireNotNull(zip),
            phone = phone,
            type = type,
            country = country
    )
}

/**
 * Copies every field one to one and keeps nulls, so an incomplete address can still become a
 * payload.
 */
internal fun IAddress.toAddressPayload(): AddressPayload {
    return AddressPayload(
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
}


/**
 * Works like IAddress.toAddress: a payload with a null name, street, city, state or zip throws
 * IllegalArgumentException.
 */
internal fun AddressPayload.toAddress(): com.dravador.models.address.Address {
    return com.dravador.models.address.Address(
            id = id,
            name = requireNotNull(name),
            street = requireNotNull(street),
            street2 = street2,
            city = requireNotNull(city),
            state = requireNotNull(state),
            zip = requireNotNull(zip),
            phone = phone,
            type = type,
            country = country
    )
}
