/*
 * Wire model of BundleIdContainer, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.bundle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleIdContainerJson(
    @Json(name = "bundle_id")
    val bundleId: String
)
