/*
 * Wire model of ListingSummariesContainer, one field for each field of the domain model, under its snake_case key.
 */
package com.dravador.network.json.listing.container

import com.dravador.network.json.listing.summary.ListingSummaryJsonImpl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingSummariesContainerJson(
    @Json(name = "data")
    val data: List<ListingSummaryJsonImpl>,
    @Json(name = "meta")
    val meta: MetaContainerJson?
)
