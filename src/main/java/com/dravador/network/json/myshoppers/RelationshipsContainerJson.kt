/*
 * Wire form of a relationships page: a required list of relationship records plus one meta object.
 */
package com.dravador.network.json.myshoppers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RelationshipsContainerJson(
    @Json(name = "data")
    val data: List<RelationshipJson>,
    @Json(name = "meta")
    val meta: RelationshipsMetaJson
)
