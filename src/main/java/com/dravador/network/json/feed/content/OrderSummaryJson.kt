/*
 * Describes the wire shape of an order summary feed block: a count, a list of entries, an optional
 * more block and a type, each read from the JSON key of the same name.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.OrderSummaryDataJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderSummaryJson(
  @Json(name = "count")
  override val count: Int,

  @Json(name = "data")
  override val data: List<OrderSummaryDataJson>,

  @Json(name = "more")
  override val more: FeedMoreJson?,

  @Json(name = "type")
  override val type: String,
) : FeedContentJson
