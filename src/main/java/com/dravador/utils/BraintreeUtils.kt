/*
 * A postal address that Braintree returns with a payment (PayPal, Google Pay) as the app's
 * address: recipient, street lines, city, region, postal code, phone and the country as a
 * lower-case two-letter code. A PayPal address without a recipient or phone takes the payer's
 * name and phone.
 */
package com.dravador.utils

import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PaymentMethodNonce
import com.braintreepayments.api.models.PostalAddress
import com.dravador.data_model.models.inner_models.Address
import java.util.Locale

fun PostalAddress.toAddress(nonce: PaymentMethodNonce?): Address {
    val payPal = nonce as? PayPalAccountNonce
    val payerName = payPal?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ").blankToNull() }
    return Address(
        name = recipientName.blankToNull() ?: payerName,
        street = streetAddress.blankToNull(),
        street2 = extendedAddress.blankToNull(),
        city = locality.blankToNull(),
        state = region.blankToNull(),
        zip = postalCode.blankToNull(),
        phone = phoneNumber.blankToNull() ?: payPal?.phone.blankToNull(),
        country = countryCodeAlpha2.blankToNull()?.lowercase(Locale.ROOT),
    )
}
