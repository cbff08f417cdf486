/*
 * Wire shape of a navigation-button feed section, mapping the JSON keys count, data, more and
 * type. Moshi builds its adapter, and only "more" is nullable.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.NavButtonDataJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class NavButtonJson(
  @Json(name = "count")
  override val count: Int,
  @Json(name = "data")
  override val `data`: List<NavButtonDataJson>,
  @Json(name = "more")
  override val more: FeedMoreJson?,
  @Json(name = "type")
  override val type: String
) : FeedContentJson
