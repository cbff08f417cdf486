/*
 * Wire model of the response that holds one listing draft under "data".
 */
package com.dravador.network.json.listing.draft

import com.dravador.network.json.listing.draft.details.DraftDetailsJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraftContainerJson(
    @Json(name = "data")
    val data: DraftDetailsJson
)
