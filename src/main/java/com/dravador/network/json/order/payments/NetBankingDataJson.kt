/*
 * Wire model of NetBankingData, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.order.payments

import com.dravador.network.json.order.payments.NetBankingDatumJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetBankingDataJson(
    @Json(name = "data")
    val data: List<NetBankingDatumJson>
)
