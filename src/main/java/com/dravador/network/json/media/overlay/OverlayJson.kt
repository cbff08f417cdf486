/*
 * Wire shape of an overlay. @Json maps each property to its JSON key, the angle is stored under
 * "angler", and only contentId may be null.
 */
package com.dravador.network.json.media.overlay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OverlayJson(
    @Json(name = "content_type")
    val type: String,
    @Json(name = "content_id")
    val contentId: String?,
    @Json(name = "size")
    val size: OverlaySizeJson,
    @Json(name = "center")
    val center: OverlayCenterJson,
    @Json(name = "angler")
    val angle: Float
)
