/*
 * Wire shape of one bank: id, name and image URL are required non-null strings, while label and
 * the popular flag may be absent or null.
 */
package com.dravador.network.json.v2.payment.bank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BankJson(
    @Json(name = "bank_id")
    val id: String,
    @Json(name = "bank_name")
    val name: String,
    @Json(name = "img_url")
    val imageUrl: String,
    @Json(name = "label")
    val label: String?,
    @Json(name = "popular_bank")
    val isPopular: Boolean?
)
