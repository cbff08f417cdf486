/*
 * Holds the nullable next_max_id string and a nullable map from buyer id to bundle id, as read
 * from JSON.
 */
package com.dravador.network.json.myshoppers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RelationshipsMetaJson(
    @Json(name = "next_max_id") val nextMaxId: String?,
    @Json(name = "bundle_ids") val buyerIdsToBundleIds : Map<String, String>?,
)
