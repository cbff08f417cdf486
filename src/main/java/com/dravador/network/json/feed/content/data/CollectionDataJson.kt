/*
 * Wire model of CollectionData, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionDataJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "default")
    val default: Boolean,
    @Json(name = "posts")
    val posts: Int
)
