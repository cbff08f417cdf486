/*
 * Wire model of the answer to a search by picture: the listings found under data and what the picture was read as under meta.
 */
package com.dravador.network.json.search.image

import com.dravador.network.json.listing.summary.ListingSummaryJsonImpl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageSearchResponseJson(
    @Json(name = "data")
    val data: List<ListingSummaryJsonImpl>,
    @Json(name = "meta")
    val meta: ImageSearchMetaJson
)
