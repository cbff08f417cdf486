/*
 * Holds a story feed section read from JSON: a count, story data items, an optional more link and
 * a type.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.StoryDataJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class StoryJson(
  override val count: Int,
  override val data: List<StoryDataJson>,
  override val more: FeedMoreJson?,
  override val type: String,
) : FeedContentJson
