/*
 * Mirrors the card meta JSON object, with @Json mapping each snake_case key. Only cc_type and
 * last_4 are non-null, so its adapter requires them.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CardMetaJson(
  @Json(name = "img_url") val imageUrl: String?,
  @Json(name = "cc_type") val type: CardTypeJson,
  @Json(name = "cc_bin") val bin: String?,
  @Json(name = "expiration_month") val month: Int?,
  @Json(name = "expiration_year") val year: Int?,
  @Json(name = "last_4") val last4: String,
  @Json(name = "cc_name") val name: String?
)
