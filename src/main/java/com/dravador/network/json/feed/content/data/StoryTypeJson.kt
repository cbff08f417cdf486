/*
 * Wire form of a story's type, read and written by Moshi under its lowercase name.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.Json

enum class StoryTypeJson {
    @Json(name = "original")
    Original,
    @Json(name = "shared")
    Shared,
    @Json(name = "mentioned")
    Mentioned
}
