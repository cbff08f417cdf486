/*
 * Wire shape of the bank details; all three keys are required and must be non-null strings.
 */
package com.dravador.network.json.v2.payment.method

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetBankingMetaJson(
  @Json(name = "img_url")
  val imageUrl: String,
  @Json(name = "bank_id")
  val bankId: String,
  @Json(name = "bank_name")
  val bankName: String
)
