/*
 * Wire shape of a UPI app entry, where all three fields are required non-null strings.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpiAppJson(

  @Json(name = "id")
  val id: String,

  @Json(name = "label")
  val label: String,

  @Json(name = "img_url")
  val imageUrl: String
)
