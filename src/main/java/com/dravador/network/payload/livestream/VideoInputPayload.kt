/*
 * Body that moves a show's promo video to a new state, such as "submitted" once its file is uploaded.
 */
package com.dravador.network.payload.livestream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoInputPayload(
    @Json(name = "status")
    val status: String
)
