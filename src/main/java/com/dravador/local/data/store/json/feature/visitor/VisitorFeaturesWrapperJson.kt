/*
 * Stored JSON form of the visitor features wrapper. Its generated adapter rejects a missing or
 * null value for any of the four keys, and the segment is kept as raw text.
 */
package com.dravador.local.data.store.json.feature.visitor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
class VisitorFeaturesWrapperJson(
    @Json(name = "schema_version") val schemaVersion: Int,
    @Json(name = "updated_at") val updatedAt: ZonedDateTime,
    @Json(name = "visitor_segment_v2") val visitorSegment: String,
    @Json(name = "feature_settings") val features: VisitorFeaturesJson
)
