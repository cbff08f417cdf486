/*
 * Wire shape of a popular bank entry, where only label may be null and the JSON keys differ from
 * the Kotlin names.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PopularBankJson(

  @Json(name = "bank_id")
  val bankId: String,

  @Json(name = "label")
  val label: String?,

  @Json(name = "bank_name")
  val bankName: String,

  @Json(name = "img_url")
  val imageUrl: String
)
