/*
 * Holds one feed content entry as read from JSON and satisfies FeedContentJson.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.NavTextDataJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use NavTextJsonJsonAdapter for this class. more is the only field
 * allowed to be null.
 */
@JsonClass(generateAdapter = true)
class NavTextJson(
	@Json(name = "count")
	override val count: Int,
	@Json(name = "data")
	override val data: List<NavTextDataJson>,
	@Json(name = "more")
	override val more: FeedMoreJson?,
	@Json(name = "type")
	override val type: String,
) : FeedContentJson
