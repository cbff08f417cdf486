/*
 * Holds one country's record as Moshi reads it from JSON, mapping each snake_case key to a
 * property: codes, name, image URLs, states, and the label and field sets for shipping, billing
 * and card entry.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the two billing properties may be absent or null; the generated adapter rejects a payload
 * missing any other key or giving it null.
 */
@OpenForTest
@JsonClass(generateAdapter = true)
data class CountryJson(
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "img_url_small") val imageUrlSmall: String,
    @Json(name = "img_url_large") val imageUrlLarge: String,
    @Json(name = "phone_country_code") val phoneCountryCode: String,
    @Json(name = "states") val states: List<StateJson>,
    @Json(name = "address_labels") val addressLabels: AddressLabelsJson,
    @Json(name = "billing_address_labels") val billingAddressLabels: AddressLabelsJson?,
    @Json(name = "shipping_address_fields") val shippingAddressFields: AddressFieldsJson,
    @Json(name = "billing_address_fields") val billingAddressFields: AddressFieldsJson?,
    @Json(name = "payment_cc_labels") val paymentCcLabels: PaymentCcLabelsJson
)
