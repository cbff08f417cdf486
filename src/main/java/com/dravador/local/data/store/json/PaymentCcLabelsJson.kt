/*
 * The labels a country's card form shows for the card holder's name, the number, the expiration
 * date and the security code; every key may be absent or null.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class PaymentCcLabelsJson(
    @Json(name = "cc_name") val ccName: String?,
    @Json(name = "cc_number") val ccNumber: String?,
    @Json(name = "expiration") val expiration: String?,
    @Json(name = "cvv") val cvv: String?
)
