/*
 * Wire form of a story's status on the server, under its lowercase name.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.Json

enum class StoryServerStatusJson {
    @Json(name = "draft")
    Draft,
    @Json(name = "submitted")
    Submitted,
    @Json(name = "failed")
    Failed,
    @Json(name = "published")
    Published,
    @Json(name = "unknown")
    Unknown
}
