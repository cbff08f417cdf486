/*
 * Wire model of a feed section's follow-up link: the URL to open and the navigation target it
 * resolves to.
 */
package com.dravador.network.json.feed.content

import com.dravador.models.target.Target
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedMoreJson(
    @Json(name = "target_url")
    val targetUrl: String,
    @Json(name = "target")
    val target: Target
)
