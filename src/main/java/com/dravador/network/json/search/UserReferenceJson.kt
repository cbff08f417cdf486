/*
 * Wire form of a user reference. All three fields are non-null with no defaults, so every key must
 * be present and non-null.
 */
package com.dravador.network.json.search

import com.dravador.models.OpenForTest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@OpenForTest
@JsonClass(generateAdapter = true)
data class UserReferenceJson(
    val id: String,
    val username: String,
    @Json(name = "picture_url")
  val pictureUrl: String
)
