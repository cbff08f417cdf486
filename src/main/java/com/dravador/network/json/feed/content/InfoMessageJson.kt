/*
 * Wire shape of an info-message feed section: Moshi maps the four JSON keys onto these fields, and
 * only "more" may be absent or null.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.InfoMessageDataJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class InfoMessageJson(
  @Json(name = "count")
  override val count: Int,
  @Json(name = "data")
  override val `data`: List<InfoMessageDataJson>,
  @Json(name = "more")
  override val more: FeedMoreJson?,
  @Json(name = "type")
  override val type: String
) : FeedContentJson
