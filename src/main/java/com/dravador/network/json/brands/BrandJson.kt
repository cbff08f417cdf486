/*
 * Wire model of a brand as feeds and brand lists send it: its id, canonical name, logo and cover picture.
 */
package com.dravador.network.json.brands

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandJson(
    @Json(name = "id")
    val id: String?,
    @Json(name = "canonical_name")
    val canonicalName: String,
    @Json(name = "logo")
    val logo: CoverShotJson?,
    @Json(name = "cover_shot")
    val coverShot: CoverShotJson?
)
