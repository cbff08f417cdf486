/*
 * One Pinterest board the user may pin to: its id, name, whether pinning to it is on, and its
 * image.
 */
package com.dravador.local.data.store.json

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class PinterestBoardJson(
    @Json(name = "board_id") val boardId: String,
    @Json(name = "name") val name: String,
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "image_url") val imageUrl: String?
)
