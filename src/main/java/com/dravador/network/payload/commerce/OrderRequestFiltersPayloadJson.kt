/*
 * Wire model of OrderRequestFiltersPayload, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.payload.commerce

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderRequestFiltersPayloadJson(
    @Json(name = "order_status")
    val orderStatus: String?,
    @Json(name = "sold_date")
    val soldDate: SoldDatePayloadJson?
)
