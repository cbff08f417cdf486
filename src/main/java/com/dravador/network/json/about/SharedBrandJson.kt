/*
 * Wire model of a brand a user shares in their about page: its id, canonical name, logo and page slug.
 */
package com.dravador.network.json.about

import com.dravador.network.json.brands.CoverShotJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SharedBrandJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "canonical_name")
    val canonicalName: String,
    @Json(name = "logo")
    val logo: CoverShotJson?,
    @Json(name = "slug")
    val slug: String?
)
