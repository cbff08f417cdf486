/*
 * Request of the next page of shows to browse in the live show pager; a null maxId asks for the
 * first page.
 */
package com.dravador.network.payload.livestream

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrowsingShowRequestPayloadJson(
    @Json(name = "max_id")
    val maxId: String?
)
