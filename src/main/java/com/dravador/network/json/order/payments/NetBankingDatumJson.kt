/*
 * Wire model of a net banking datum for Moshi, with the keys, types and nullability that
 * NetBankingDatumJsonJsonAdapter reads and writes.
 */
package com.dravador.network.json.order.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetBankingDatumJson(
    @Json(name = "bank_id")
    val bankId: String,
    @Json(name = "bank_name")
    val bankName: String,
    @Json(name = "img_url")
    val bankLogo: String,
    @Json(name = "label")
    val bankLabel: String? = null,
    @Json(name = "popular_bank")
    val isPopular: Boolean? = false
)
