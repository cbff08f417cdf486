/*
 * Wire model of UserMessageData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.network.json.livestream.chat.taggeduser.TaggedUserJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserMessageDataJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "tagged_users")
    val taggedUsers: List<TaggedUserJson>?
)
