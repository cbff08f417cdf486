/*
 * Whether a Google Pay sheet asks the buyer for a shipping address: only when the item has to be
 * delivered and there is at least one country it can be shipped to, since the sheet's shipping
 * parameters need the allowed countries.
 */
package com.dravador.payment.v2.provider

internal fun isShippingAddressRequiredForGPay(
    allowedCountryCodes: List<String>,
    deliveryRequired: Boolean
): Boolean {
    return deliveryRequired && allowedCountryCodes.isNotEmpty()
}
