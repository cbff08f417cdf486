/*
 * Wire model of a user's older profile block: where they live, their website and their dress and shoe sizes.
 */
package com.dravador.network.json.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileJson(
    @Json(name = "city")
    val city: String?,
    @Json(name = "state")
    val state: String?,
    @Json(name = "zip")
    val zip: String?,
    @Json(name = "website")
    val website: String?,
    @Json(name = "dress_size")
    val dressSize: String?,
    @Json(name = "shoe_size")
    val shoeSize: String?
)
