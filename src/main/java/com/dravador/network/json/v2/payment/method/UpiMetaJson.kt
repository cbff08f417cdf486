/*
 * Holds the UPI meta payload as it appears in JSON.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A null or absent virtual_payment_address makes decoding fail.
 */
@JsonClass(generateAdapter = true)
class UpiMetaJson(
    @Json(name = "img_url")
    val imageUrl: String?,
    @Json(name = "virtual_payment_address")
    val virtualPaymentAddress: String,
)
