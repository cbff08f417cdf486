/*
 * Wire model of BundleIdContainerWrapper, one field for each field of the domain model, under its
 * snake_case key.
 */
package com.dravador.network.json.bundle

import com.dravador.network.json.bundle.BundleIdContainerJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleIdContainerWrapperJson(
    @Json(name = "data")
    val data: BundleIdContainerJson
)
