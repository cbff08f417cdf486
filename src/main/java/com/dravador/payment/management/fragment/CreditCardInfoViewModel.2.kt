package com.dravador.payment.management.fragment

import com.google.gson.Gson
import com.dravador.data_model.models.inner_models.Address
import com.dravador.models.address.DravadorAddress
import com.dravador.payment.management.model.CreditCardFormModel
import com.dravador.payment.management.model.PaymentMeta
import com.dravador.utils.appendCountryCode
import com.dravador.utils.stripCountryCode

internal fun CreditCardFormModel.setBillingAddressFields(billingAddress: DravadorAddress) {
    billingNameText = billingAddress.name
    billingPhoneText = stripCountryCode(billingAddress.phone, requireNotNull(billingAddress.country).phoneCountryCode)
    billingCityText = billingAddress.city
    billingStreetText = billingAddress.street
    billingStreet2Text = billingAddress.street2
    billingCountryText = billingAddress.country?.displayName
    billingStateText = billingAddress.state?.code
    billingZipText = billingAddress.zip
    country = billingAddress.country
    state = billingAddress.state
}

fun CreditCardFormModel.setCreditCardData(meta: PaymentMeta) {
    last4 = meta.last4
    ccType = meta.ccType
    // Keeps only the last two digits, so "2027" becomes "27". A year shorter than two characters
    // throws. A null year is printed as "null".
    val lastTwoCharactersOfYear = meta.expirationYear?.let { expYear ->
        expYear.substring(expYear.length - 2)
    }
    // For example, month "04" and year "2027" give "04/27".
    expirationText = "%s/%s".format(
            meta.expirationMonth,
            lastTwoCharactersOfYear
    )
    cardName = meta.ccName
    imgUrl = meta.imgUrl
}

internal fun CreditCardFormModel.toBillingAddress(): DravadorAddress{
    return DravadorAddress(
        name = billingNameText,
        street = billingStreetText,
        street2 = billingStreet2Text,
        city = billingCityText,
        state = state,
        zip = billingZipText,
        phone = billingPhoneText?.let { appendCountryCode(it, requireNotNull(country).phoneCountryCode) },
        country = country
    )
}

internal fun Address.toDravadorAddress(gson: Gson): DravadorAddress = gson.fromJson(jsonString, DravadorAddress::class.java)
