/*
 * Wire model of Discount, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.v2.checkout

import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountJson(
    @Json(name = "title")
    val title: String,
    @Json(name = "amount")
    val amount: MoneyJson,
    @Json(name = "target_type")
    val targetType: DiscountTargetTypeJson
)
