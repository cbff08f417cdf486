/*
 * Wire shape of an experience presentation group, with Moshi generating its adapter; story_type
 * and content are required, and the other fields may be null.
 */
package com.dravador.local.data.store.json.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExperiencePresentationGroupJson(
    @Json(name = "id") val id: String?,
    @Json(name = "display_name") val displayName: String?,
    @Json(name = "img_url") val imgUrl: String?,
    @Json(name = "story_type") val storyType: String,
    @Json(name = "content") val content: MarketContentJson,
)
