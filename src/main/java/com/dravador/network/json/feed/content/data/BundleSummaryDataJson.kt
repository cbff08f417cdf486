/*
 * Wire model of BundleSummaryData, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.models.target.Target
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleSummaryDataJson(
    @Json(name = "bundle_id")
    val bundleId: String,
    @Json(name = "target")
    val target: Target,
    @Json(name = "supplement_info")
    val supplementalInfo: SupplementalInfoJson,
    @Json(name = "picture_url")
    val pictureUrl: String
)
