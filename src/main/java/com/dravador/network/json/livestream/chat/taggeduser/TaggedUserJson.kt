/*
 * Wire model of TaggedUser, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.chat.taggeduser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaggedUserJson(
    @Json(name = "username")
    val username: String,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "picture_url")
    val pictureUrl: String
)
